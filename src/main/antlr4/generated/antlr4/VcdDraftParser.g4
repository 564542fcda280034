/**
 * Value Change Dump (VCD) parser, after IEEE 1364-2005 section 18.2.
 *
 * It builds no tree: its actions fill {@link #vcdSignals} as they read. The header creates one signal per
 * $var, keyed by its full name (the names of the open scopes and the reference joined by '.'): a real or
 * realtime variable gives a real signal, a 1-bit variable a bool signal, a wider one a bus signal, and a bit
 * select (name [n]) a bit of a bus signal. With {@link #useOnlySignalsFromMap} only the signals already in the
 * map are filled; with {@link #parseOnlyHeader} the parse stops after $enddefinitions. The simulation times
 * are in seconds: #time counts units of the $timescale (1 s when the file has none).
 */
parser grammar VcdDraftParser;

options { tokenVocab = VcdDraftLexer; superClass = 'Parser implements norbeVik.HasProgressThread'; }

@header {
import brileRex.bool.WrapperJavaBitSet;
import brileRex.bool.WrapperJavaBoolean;
import brileRex.number.JamtFloat;

import exceptions.SignalException;

import factory.StlFactory;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import logging.YJLog;

import norbeVik.ParseUtil;
import norbeVik.Scope;

import nortaTec.error.NortaTecErrorCollector;
import nortaTec.error.NortaTecErrorListener;

import quateBex.AbstractSampledSignal;
import quateBex.ArithmeticComparisonOperations;
import quateBex.BusOperations;
import quateBex.CombinatorialOperations;
import quateBex.DynamicSignalOperations;
import quateBex.SignalTimeDomain;
import quateBex.sample.AbstractBoolBoundedInterval;
}

@members {
	/** when true, the parse stops after \$enddefinitions \$end */
	public boolean parseOnlyHeader = false;
	/** when true, no signal is created: only the signals already in {@link #vcdSignals} get samples */
	public boolean useOnlySignalsFromMap = false;
	/** the signals of the trace by full name */
	public Map<String, DynamicSignalOperations<?, ?>> vcdSignals = new HashMap<String, DynamicSignalOperations<?, ?>>();

	protected NortaTecErrorCollector errors = new NortaTecErrorCollector();
	protected boolean errFound = false;
	protected Thread progressThread = null;

	/** the first scope opened at the top level, and the scope open now */
	protected Scope topLevelScope = null;
	protected Scope currentScope = null;

	/** the variables that each identifier code feeds (variables of several scopes may share one code) */
	protected Map<String, List<VcdVariable>> variablesByCode = new HashMap<String, List<VcdVariable>>();
	/** the signals that got samples, to be stretched to the last time at the end */
	protected Set<DynamicSignalOperations<?, ?>> filledSignals = new LinkedHashSet<DynamicSignalOperations<?, ?>>();

	/** \$timescale: time_number and the power of ten of its time_unit in seconds */
	protected BigInteger timeNumber = BigInteger.ONE;
	protected int timeExponent = 0;
	protected JamtFloat<?> currentTime = null;
	protected JamtFloat<?> lastTimeSample = null;

	/**
	 * A variable of the header: the signal it feeds and, for a bit select, its bit in that (bus) signal, else -1.
	 */
	protected static class VcdVariable {
		protected final DynamicSignalOperations<?, ?> signal;
		protected final int bitIndex;

		protected VcdVariable(DynamicSignalOperations<?, ?> signal, int bitIndex) {
			this.signal = signal;
			this.bitIndex = bitIndex;
		}
	}

	/**
	 * Collects the errors of the parse: syntax errors of this parser and of its lexer through a
	 * {@link NortaTecErrorListener}, and the value changes that cannot be applied.
	 */
	public void setErrors(NortaTecErrorCollector errors) {
		this.errors = errors;
		NortaTecErrorListener listener = new NortaTecErrorListener(errors);
		removeErrorListeners();
		addErrorListener(listener);
		if (getInputStream().getTokenSource() instanceof Lexer) {
			Lexer lexer = (Lexer) getInputStream().getTokenSource();
			lexer.removeErrorListeners();
			lexer.addErrorListener(listener);
		}
	}

	public boolean isErrFound() {
		return errFound;
	}

	@Override
	public Thread getProgressThread() {
		return progressThread;
	}

	@Override
	public void setProgressThread(Thread progressThread) {
		this.progressThread = progressThread;
	}

	/** @return the time of the last #time command (seconds), null before the first one */
	public JamtFloat<?> getLastTimeSample() {
		return lastTimeSample;
	}

	/** @return the first scope of the top level, with its sub-scopes and signals */
	public Scope getTopLevelScope() {
		return topLevelScope;
	}

	protected void addError(Token token, String message) {
		errFound = true;
		String msg = "line " + token.getLine() + ":" + token.getCharPositionInLine() + " " + message;
		YJLog.logg.error(msg);
		errors.append("\n" + msg);
	}

	protected void openScope(String name) {
		currentScope = new Scope(name, currentScope);
		if (topLevelScope == null) {
			topLevelScope = currentScope;
		}
	}

	protected void closeScope(Token token) {
		if (currentScope == null) {
			addError(token, "\$upscope without open \$scope");
		} else {
			currentScope = currentScope.getParent();
		}
	}

	protected void setTimescale(Token number, Token unit) {
		timeNumber = new BigInteger(number.getText());
		switch (unit.getText()) {
		case "s":
			timeExponent = 0;
			break;
		case "ms":
			timeExponent = -3;
			break;
		case "us":
			timeExponent = -6;
			break;
		case "ns":
			timeExponent = -9;
			break;
		case "ps":
			timeExponent = -12;
			break;
		default:
			timeExponent = -15;
			break;
		}
	}

	/** @param simTime the token '#' decimal_number */
	protected void setCurrentTime(Token simTime) {
		BigInteger units = new BigInteger(simTime.getText().substring(1)).multiply(timeNumber);
		String seconds = new BigDecimal(units, -timeExponent).toPlainString();
		currentTime = StlFactory.getInstance().getStlDlFloatObject(seconds);
		lastTimeSample = currentTime;
	}

	protected JamtFloat<?> getCurrentTime() {
		if (currentTime == null) {
			currentTime = StlFactory.getInstance().getStlDlFloat_Zero();
		}
		return currentTime;
	}

	/**
	 * Creates the signal of a \$var (or takes it from the map) and binds it to the identifier code.
	 *
	 * @param bitIndex the index of a bit select, else -1
	 */
	protected void declareVariable(Token varType, Token size, String code, String reference, int bitIndex) {
		List<VcdVariable> vars = variablesByCode.get(code);
		if (vars == null) {
			vars = new ArrayList<VcdVariable>();
			variablesByCode.put(code, vars);
		}
		String fullName = (currentScope == null) ? reference : currentScope.formSignalFullName(reference);
		DynamicSignalOperations<?, ?> signal = vcdSignals.get(fullName);
		if (useOnlySignalsFromMap) {
			if (signal == null) {
				return;
			}
			if (currentScope != null && !currentScope.getChildSignals().contains(signal)) {
				currentScope.addSignalToScope((AbstractSampledSignal<?>) signal);
			}
		} else if (signal == null) {
			signal = createSignal(varType.getType(), Integer.parseInt(size.getText()), reference, bitIndex);
			vcdSignals.put(fullName, signal);
		} else if (bitIndex >= 0 && signal instanceof BusOperations) {
			BusOperations<?, ?, ?> bus = (BusOperations<?, ?, ?>) signal;
			bus.setBusSize(Math.max(bus.getBusSize(), bitIndex + 1));
		}
		if (bitIndex >= 0 && !(signal instanceof BusOperations)) {
			bitIndex = -1;
		}
		vars.add(new VcdVariable(signal, bitIndex));
	}

	protected DynamicSignalOperations<?, ?> createSignal(int varType, int size, String name, int bitIndex) {
		StlFactory factory = StlFactory.getInstance();
		SignalTimeDomain domain = SignalTimeDomain.CONTINOUS;
		boolean inScope = currentScope != null;
		if (varType == REAL || varType == REALTIME) {
			return inScope ? factory.getRealSignal(name, domain, currentScope) : factory.getRealSignal(name, domain);
		}
		if (bitIndex < 0 && size == 1) {
			return inScope ? factory.getBoolSignal(name, domain, currentScope) : factory.getBoolSignal(name, domain);
		}
		int busSize = (bitIndex < 0) ? size : bitIndex + 1;
		return inScope ? factory.getBusSignal(name, busSize, domain, currentScope)
				: factory.getBusSignal(name, busSize, domain);
	}


	/**
	 * Adds a value change to the signals of an identifier code.
	 *
	 * @param value the value without its 'b' or 'r': one or more of 0 1 x z for a scalar or vector value
	 * @param isReal true for a real value ('r')
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected void changeValue(Token valueToken, String value, boolean isReal, String code) {
		List<VcdVariable> vars = variablesByCode.get(code);
		if (vars == null) {
			addError(valueToken, "value change for undeclared identifier code '" + code + "'");
			return;
		}
		JamtFloat time = getCurrentTime();
		for (VcdVariable var : vars) {
			try {
				if (var.signal instanceof ArithmeticComparisonOperations) {
					if (!isReal) {
						addError(valueToken, "bit value '" + value + "' for real variable '" + code + "'");
						continue;
					}
					((ArithmeticComparisonOperations) var.signal).addSample(StlFactory.getInstance().getStlDlFloatObject(value), time);
				} else if (isReal) {
					addError(valueToken, "real value '" + value + "' for bit variable '" + code + "'");
					continue;
				} else if (var.signal instanceof BusOperations) {
					BusOperations bus = (BusOperations) var.signal;
					if (var.bitIndex >= 0) {
						bus.addSampleFromVcd(ParseUtil.getValueFromBinFlag(value.charAt(value.length() - 1)), time, var.bitIndex);
					} else {
						bus.addSampleFromVcd(WrapperJavaBitSet.parseBinString(value, bus.getBusSize()), time);
					}
				} else {
					boolean bit = ParseUtil.getValueFromBinFlag(value.charAt(value.length() - 1));
					((CombinatorialOperations) var.signal).addSample(new WrapperJavaBoolean(bit), time);
				}
				filledSignals.add(var.signal);
			} catch (SignalException | IllegalArgumentException e) {
				addError(valueToken, "cannot add value '" + value + "' of '" + code + "': " + e.getMessage());
			}
		}
	}

	/** stretches the last sample of each filled signal to the last time of the trace */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected void endSignals() {
		JamtFloat end = getCurrentTime();
		lastTimeSample = end;
		for (DynamicSignalOperations signal : filledSignals) {
			signal.setLastSampleTimestamp(end);
			if (signal instanceof BusOperations) {
				AbstractBoolBoundedInterval last = (AbstractBoolBoundedInterval) signal.getLast();
				if (last.getTo().lesserThan(end)) {
					last.setTo(end);
				} else {
					last.setRightClosed(true);
				}
			}
		}
	}
}

value_change_dump_file
	: value_change_dump_header { if (parseOnlyHeader) return _localctx; }
	  simulation_command* EOF { endSignals(); }
	;
	// an error strategy that bails out throws a mismatch without reporting it: report it before leaving
	catch [RuntimeException e] {
		if (e.getCause() instanceof InputMismatchException) {
			_errHandler.reportError(this, (InputMismatchException) e.getCause());
		}
		throw e;
	}

value_change_dump_header : declaration_command* declaration_end ;

declaration_command
	: comment_c
	| decl_date
	| decl_version
	| decl_timescale
	| decl_scope
	| decl_upscope
	| decl_var
	;

declaration_end : ENDDEFINITIONS END ;

comment_c : COMMENT TEXT* END ;

decl_date : DATE TEXT* END ;

decl_version : VERSION TEXT* END ;

decl_timescale : TIMESCALE n=DECIMAL u=( S | MS | US | NS | PS | FS ) END { setTimescale($n, $u); } ;

decl_scope : SCOPE ( MODULE | TASK | FUNCTION | BEGIN | FORK ) vcd_name END { openScope($vcd_name.name); } ;

decl_upscope : t=UPSCOPE END { closeScope($t); } ;

decl_var
locals [int bitIndex = -1]
	: VAR var_type size=DECIMAL identify var_ref_id
	  ( var_ref_bit_idx { $bitIndex = $var_ref_bit_idx.index; } | var_ref_msb_idx )? END
	  { declareVariable($var_type.kind, $size, $identify.code, $var_ref_id.name, $bitIndex); }
	;

var_type returns [Token kind]
	: t=( EVENT | INTEGER | PARAMETER | REAL | REALTIME | REG | SUPPLY0 | SUPPLY1 | TIME | TRI | TRIAND | TRIOR
		| TRIREG | TRI0 | TRI1 | WAND | WIRE | WOR ) { $kind = $t; }
	;

identify returns [String code] : t=IDCODE { $code = $t.text; } ;

var_ref_id returns [String name] : vcd_name { $name = $vcd_name.name; } ;

var_ref_bit_idx returns [int index] : LBRACK n=DECIMAL RBRACK { $index = Integer.parseInt($n.text); } ;

var_ref_msb_idx : LBRACK DECIMAL COLON DECIMAL RBRACK ;

vcd_name returns [String name]
	: t=NAME { $name = $t.text; }
	| all_letter_keywords { $name = $all_letter_keywords.word; }
	;

all_letter_keywords returns [String word]
	: t=( MODULE | TASK | FUNCTION | BEGIN | FORK | S | MS | US | NS | PS | FS
		| EVENT | INTEGER | PARAMETER | REAL | REALTIME | REG | SUPPLY0 | SUPPLY1 | TIME | TRI | TRIAND | TRIOR
		| TRIREG | TRI0 | TRI1 | WAND | WIRE | WOR ) { $word = $t.text; }
	;

simulation_command
	: sim_time_command
	| value_change
	| ( DUMPVARS | DUMPALL | DUMPON | DUMPOFF ) value_change* END
	| comment_c
	;

sim_time_command : t=SIM_TIME { setCurrentTime($t); } ;

value_change : scalar_value_change | vector_value_change ;

scalar_value_change : v=SCALAR_VALUE identify { changeValue($v, $v.text, false, $identify.code); } ;

vector_value_change : vector_value_change_binary | vector_value_change_real ;

vector_value_change_binary : v=BINARY_VALUE identify { changeValue($v, $v.text.substring(1), false, $identify.code); } ;

vector_value_change_real : v=REAL_VALUE identify { changeValue($v, $v.text.substring(1), true, $identify.code); } ;
