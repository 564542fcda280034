/*
 * Holds a tree of scopes that map identifiers to signals, norranex objects, patterns,
 * measurements, templates, definitions, assignments and symlinks. The public constructor creates
 * the root and registers the constant true, false, zero, one and two signals in it. Child scopes
 * are created only by enterContext, which also files them under their key in the parent. Lookups
 * by string key first follow this scope's symlink, then read the local table, then ask the parent.
 * The parent is skipped when the key is a free symbol here, so a local free signal hides outer
 * ones. Tables keyed by XStlNode are local only, and mapFreeSignal binds free symbols to input
 * signals.
 */
package nortaTec;

import factory.StlFactory;

import norranex.Norranex;

import interval.NSRealInterval;

import quateBex.DynamicSignalOperations;
import quateBex.SignalOperations;
import quateBex.constant.ConstantBoolSignal;
import quateBex.constant.ConstantRealSignal;

import brileRex.bool.WrapperJavaBoolean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import logging.YJLog;

import measurement.Measurement;

import nortaTec.definition.DomainType;
import nortaTec.dto.XStlAssignment;
import nortaTec.dto.XStlDefTemplate;
import nortaTec.dto.XStlDefinition;
import nortaTec.dto.XStlNode;

import zone.Zone3DList;

public class XStlContext
{
	
	/**
	 * These constants are shared by every root context, and each is registered under its own
	 * getName() value.
	 */
	final static ConstantBoolSignal 		CONST_SIGNAL_BOOL_TRUE 		= new ConstantBoolSignal("true",new WrapperJavaBoolean(true));
	final static ConstantBoolSignal 		CONST_SIGNAL_BOOL_FALSE 	= new ConstantBoolSignal("false",new WrapperJavaBoolean(false));
	/**
	 * The name of each real constant is the string form of the factory's value, so the key depends
	 * on that value's toString.
	 */
	final static ConstantRealSignal			CONST_SIGNAL_REAL_ZERO		= new ConstantRealSignal(StlFactory.getInstance().getStlDlFloat_Zero().toString(),StlFactory.getInstance().getStlDlFloat_Zero());
	final static ConstantRealSignal			CONST_SIGNAL_REAL_ONE		= new ConstantRealSignal(StlFactory.getInstance().getStlDlFloat_One().toString(),StlFactory.getInstance().getStlDlFloat_One());	
	final static ConstantRealSignal			CONST_SIGNAL_REAL_TWO		= new ConstantRealSignal(StlFactory.getInstance().getStlDlFloat_Two().toString(),StlFactory.getInstance().getStlDlFloat_Two());
	
	/**
	 * Logs the constant names at trace level, because these names are the keys by which formulas
	 * find the constants in a root's signalTable.
	 */
	static
	{
		YJLog.logg.trace("CONST_SIGNAL_BOOL_TRUE name is: '"+CONST_SIGNAL_BOOL_TRUE.getName()+"'");
		YJLog.logg.trace("CONST_SIGNAL_BOOL_FALSE name is: '"+CONST_SIGNAL_BOOL_FALSE.getName()+"'");
		YJLog.logg.trace("CONST_SIGNAL_REAL_ZERO name is: '"+CONST_SIGNAL_REAL_ZERO.getName()+"'");
		YJLog.logg.trace("CONST_SIGNAL_REAL_ONE name is: '"+CONST_SIGNAL_REAL_ONE.getName()+"'");
		YJLog.logg.trace("CONST_SIGNAL_REAL_TWO name is: '"+CONST_SIGNAL_REAL_TWO.getName()+"'");
	}
	

	/**
	 * The key given to the root context. Children get the key passed to enterContext.
	 */
	private static final String ROOT_KEY = "/";
	

	/**
	 * Signals registered in this scope only, keyed by identifier. The root also holds the five
	 * constants.
	 */
	private Map<String, SignalOperations>			signalTable 			= new HashMap<String, SignalOperations>();
					/** mapping config key to impicant */
	private Map<String, Norranex> 					norranexTable 			= new HashMap<String, Norranex>();
					/** mapping Xstl norranex to impicant */
	private Map<XStlNode, Norranex> 				norranexNodeTable 		= new HashMap<XStlNode, Norranex>();	
					/** mapping config key to pattern */
	private Map<String, Zone3DList> 				patternTable 			= new HashMap<String, Zone3DList>();
					/** mapping XStlNode to pattern definition */
	private Map<XStlNode, Zone3DList> 				patternNodeTable		= new HashMap<XStlNode, Zone3DList>();
	
	/**
	 * Measurements by string key are searched up the parent chain. Those keyed by XStlNode stay in
	 * this scope only.
	 */
	private Map<String, Measurement> 				measurementTable 		= new HashMap<String, Measurement>();
	private Map<XStlNode, Measurement> 				measurementNodeTable	= new HashMap<XStlNode, Measurement>();
	

	/**
	 * Maps a key to another key. Every string lookup checks this table before its own table.
	 */
	private Map<String, String>						symLinkTable 			= new HashMap<String, String>();
	private Map<String, XStlDefTemplate> 			defTemplateTable		= new HashMap<String, XStlDefTemplate>();
	private Map<String, XStlDefinition> 			symbolTable				= new HashMap<String, XStlDefinition>();
	private Map<String, XStlAssignment>				assignTable				= new HashMap<String, XStlAssignment>();
	/**
	 * Names declared free in this scope, in insertion order. Names are added by addDefinition and
	 * never removed. They block fallback to the parent and drive mapFreeSignal.
	 */
	private Set<String>								freeSymb 				= new LinkedHashSet<String>();

	
	/**
	 * Child scopes by key. A second enterContext with the same key replaces the entry here, but
	 * children keeps both scopes.
	 */
	private final Map<String,XStlContext> 			contextTable			= new HashMap<String,XStlContext>();
	private final List<XStlContext>					children				= new ArrayList<XStlContext>();
	private final XStlContext						parent;
	private final String									key;

	
	/**
	 * Creates the root, with a null parent and key "/". Only the root gets the constant signals,
	 * and children reach them through parent fallback.
	 */
	public XStlContext()
	{
		this(null,ROOT_KEY);
		addSignal(CONST_SIGNAL_BOOL_TRUE.getName(),CONST_SIGNAL_BOOL_TRUE);
		addSignal(CONST_SIGNAL_BOOL_FALSE.getName(),CONST_SIGNAL_BOOL_FALSE);
		addSignal(CONST_SIGNAL_REAL_ZERO.getName(),CONST_SIGNAL_REAL_ZERO);
		addSignal(CONST_SIGNAL_REAL_ONE.getName(),CONST_SIGNAL_REAL_ONE);	
		addSignal(CONST_SIGNAL_REAL_TWO.getName(),CONST_SIGNAL_REAL_TWO);
	}
	

	/**
	 * Used only by enterContext. No constants are registered, so a child that declares "true" as
	 * free cannot see the root's constant.
	 */
	private XStlContext(XStlContext parent, String key)
	{
		this.parent		= parent;
		this.key 		= key;
	}
	
	
	public String getKey()
	{
		return key;
	}

	public XStlContext getParent()
	{
		return parent;
	}
	
	// -------------------------------- symbol operations
	
	/**
	 * recursively checks table for the symbol type
	 * 
	 * @param name
	 * 
	 * @return the symbol type or null if the symbol is not defined
	 */
	public DomainType getSymbolType(String name)
	{
		// This search follows neither symlinks nor the free-symbol stop. It walks the parents
		// until a scope defines the name, and returns null past the root.
		DomainType res = null;
		
		if (symbolTable.containsKey(name))
		{
			XStlDefinition definition = symbolTable.get(name);
			res = definition.getDomainType();
		}
		else if (!isRoot())
		{
			res =  getParent().getSymbolType(name);
			
		}
		
		return res;
	}
	
	public XStlDefTemplate addDefTemplate(XStlDefTemplate  defTemplate)
	{
		// The template is also registered as a non-free definition under getName(). Replacing a
		// template therefore logs this warning and the one from addDefinition.
		XStlDefTemplate res = defTemplateTable.put(defTemplate.getIdentifier().getName(), defTemplate);
		
		addDefinition(defTemplate, false);
		
		if (res != null)
			YJLog.logg.warn("defTemplate associated to '"+defTemplate.getIdentifier().getName()+"' was already defined ");
		return res;
	}
	
	public XStlDefinition addDefinition(XStlDefinition symbol, boolean isFree)
	{
		// A duplicate name replaces the old definition, which is returned after a warning. Once a
		// name is marked free it stays free even if it is later redefined as not free.
		XStlDefinition res = symbolTable.put(symbol.getName(), symbol);
		
		if (isFree) freeSymb.add(symbol.getName());
		
		if (res != null)
			YJLog.logg.warn("definition associated to '"+symbol.getName()+"' was already defined ");
		return res;
	}
	
	
	// -----------------------------signal operations
	
	public SignalOperations getSignal(String key)
	{
		// A symlink redirects the lookup to its target in this same scope. For example, with
		// "a"→"b", getSignal("a") returns getSignal("b"). A link that points to its own key yields
		// null.
		String keyLink = getSymLink(key);
		
		if(keyLink != null)
		{ 
			if(keyLink.equals(key))
				return null;
			else
				return getSignal(keyLink);
		}		

		SignalOperations res = signalTable.get(key);
		
		// An unbound free symbol resolves to null rather than to a parent's signal of the same
		// name.
		if ( (res == null) && !freeSymb.contains(key) && !isRoot())
			res = parent.getSignal(key);

		return res;
	}
	
	
	//
	// ---------------------------- norranex operations
	//
	
	public Norranex getNorranex(String key)
	{
		// Works the same way as getSignal: symlink first, then the local table, then the parent
		// unless the key is free here.
		String keyLink = getSymLink(key);
		
		if(keyLink != null)
		{ 
			if(keyLink.equals(key))
				return null;
			else
				return getNorranex(keyLink);
		}		

		Norranex res = norranexTable.get(key);

		if ( (res == null) && !freeSymb.contains(key) && !isRoot())
			res = parent.getNorranex(key);

		return res;
	}
	
	/**
	 * @param key
	 * 
	 * @return the norranex registered for the node, or null
	 */
	public Norranex getNorranex(XStlNode key)
	{
		// Node-keyed tables are not inherited, so a node registered in a parent scope is not found
		// here.
		Norranex res = norranexNodeTable.get(key);
		return res;		
	}
	
	//
	// ---------------------------- pattern operations
	//
	
	public Zone3DList getPattern(String key)
	{
		// Works the same way as getSignal, with the same symlink, local and parent steps.
		String keyLink = getSymLink(key);
		
		if(keyLink != null)
		{ 
			if(keyLink.equals(key))
				return null;
			else
				return getPattern(keyLink);
		}
		
		Zone3DList res = patternTable.get(key);

		if ( (res == null) && !freeSymb.contains(key) && !isRoot())
			res = parent.getPattern(key);		

		return res;
	}
	
	/**
	 * @param key
	 * 
	 * @return the pattern registered for the node, or null
	 */
	public Zone3DList getPattern(XStlNode key)
	{
		Zone3DList res =  patternNodeTable.get(key);		
		return res;		
	}
	
	
	//
	// ---------------------------- measurement operations
	//
	
	public Measurement getMeasurement(String key)
	{
		// Works the same way as getSignal, with the same symlink, local and parent steps.
		String keyLink = getSymLink(key);
		
		if(keyLink != null)
		{ 
			if(keyLink.equals(key))
				return null;
			else
				return getMeasurement(keyLink);
		}
		
		Measurement res = measurementTable.get(key);

		if ( (res == null) && !freeSymb.contains(key) && !isRoot())
			res = parent.getMeasurement(key);
		
		return res;
	}
	
	/**
	 * @param key
	 * 
	 * @return the measurement registered for the node, or null
	 */
	public Measurement getMeasurement(XStlNode key)
	{
		Measurement res =  measurementNodeTable.get(key);		
		return res;		
	}
	
	public List<Measurement> getMeasurements()
	{
		// Returns a new list of this scope's measurements only, not its parents'. The order
		// follows the HashMap.
		List<Measurement> list = new ArrayList<Measurement>(measurementTable.values());
		return  list;		
	}
	
	public XStlDefTemplate getDefTemplate(String key)
	{
		// Walks the parent chain without checking symlinks or free symbols.
		XStlDefTemplate res = defTemplateTable.get(key);
		
		if ( (res == null) && !isRoot())
			res =  parent.getDefTemplate(key);
		
		return res;
	}
	
	public boolean hasDefinition(String key)
	{
		// Checks this scope only. Parent definitions are not consulted.
		return symbolTable.containsKey(key);
	}
	
	
	public XStlDefinition getDefinition(String key)
	{
		XStlDefinition res =  symbolTable.get(key);
		return res;
	}
	
	
	/**
	 * for each free symbol (without assignment):
	 * 	- get the signal from the input signals
	 * 	- register the signal under the symbol in the signal table
	 * 
	 * @param mInputSignals
	 * @param mAliasStlIdToInputSignalId alias from STL identifier to input signal identifier (may be null)
	 */
	public void mapFreeSignal(Map<String, DynamicSignalOperations<?, ?>> mInputSignals, Map<String, String> mAliasStlIdToInputSignalId)
	{
		// Visits free symbols in declaration order. Each identifier is mapped through the alias
		// table, defaulting to itself. For example, the alias {"x"→"in1"} stores input "in1" under
		// "x". A missing input leaves the symbol unbound, and a second call rebinds it with a
		// warning.
		for( String stlId : freeSymb)
		{
			String inputId;
			if (mAliasStlIdToInputSignalId == null)
			{
				inputId = stlId;
			}
			else
			{
				inputId = mAliasStlIdToInputSignalId.getOrDefault(stlId, stlId);
			}
			SignalOperations signal = mInputSignals.get(inputId);
			if (signal != null)
			{
				addSignal(stlId, signal);
			}
		}
	}
	
	/**
	 * register the signal in this context
	 * @param key
	 * @param signal
	 * @return previous signal (null if none)
	 */
	public SignalOperations addSignal(String key, SignalOperations signal)
	{
		// Replaces any earlier signal under the key and returns it.
		SignalOperations res =  signalTable.put(key, signal);
		
		if (res != null)
			YJLog.logg.warn("signal associated to '"+key+"' was already defined ");
		return res;
	}
	
	/**
	 * register the norranex in this context, merging its intervals into an existing one
	 * @param key
	 * @param norranex
	 * @return previous norranex (null if none)
	 */
	public Norranex addNorranex(String key, Norranex norranex)
	{
		// When the key already exists, the new norranex's intervals are added to the stored
		// object. That stored object stays registered and is returned, while the passed object is
		// not stored. Otherwise the new one is stored and the result is null.
		Norranex previous = norranexTable.get(key);
		
		if ( previous != null)
		{
			for(NSRealInterval interval : norranex.getIntervals())
			{
				previous.addInterval(interval);
			}
			return previous;
		}
		else
		{
			previous =  norranexTable.put(key, norranex);
			return previous;
		}
	}
	
	/**
	 * @param key
	 * @param norranex
	 * 
	 * @return previous norranex (null if none)
	 */
	public Norranex addNorranex(XStlNode key, Norranex norranex)
	{
		Norranex res = norranexNodeTable.put(key, norranex);	
		
		if (res != null)
			YJLog.logg.warn("norranex associated to XStlNode '"+key+"' was already defined ");
		return res;		
	}
	
	/**
	 * @param key
	 * @param pattern
	 * 
	 * @return previous pattern (null if none)
	 */
	public Zone3DList addPattern(String key, Zone3DList pattern)
	{
		Zone3DList res =  patternTable.put(key, pattern);
		
		if (res != null)
			YJLog.logg.warn("norranex associated to '"+key+"' was already defined ");
		return res;
	}
	
	/**
	 * @param key
	 * @param pattern
	 * 
	 * @return previous pattern (null if none)
	 */
	public Zone3DList addPattern(XStlNode key, Zone3DList pattern)
	{
		Zone3DList res =  patternNodeTable.put(key, pattern);
		
		if (res != null)
			YJLog.logg.warn("pattern associated to XStlNode '"+key+"' was already defined ");
		return res;
	}
	
	public Measurement addMeasurement(String key, Measurement measurement)
	{
		Measurement res =  measurementTable.put(key, measurement);
		
		if (res != null)
			YJLog.logg.warn("norranex associated to '"+key+"' was already defined ");
		return res;
	}
	
	public Measurement addMeasurement(XStlNode key, Measurement measurement)
	{
		Measurement res =  measurementNodeTable.put(key, measurement);
		
		if (res != null)
			YJLog.logg.warn("measure associated to '"+key+"' was already defined ");
		return res;
	}	
	
	public boolean isTerminal()
	{
		// True when enterContext has never been called on this scope.
		return children.isEmpty();
	}

	public boolean isRoot()
	{
		if (parent == null) return true;
		return false;
	}
	
	public XStlContext enterContext(String key)
	{
		// The child points back to this scope, which is how the parent-chain lookups reach it.
		XStlContext res = new XStlContext(this, key);
		children.add(res);
		contextTable.put(key, res);
		
		return res;
	}
	
	public XStlContext getContext(String key)
	{
		XStlContext res = contextTable.get(key);
		return res;
	}
	
	public String getInfo()
	{
		// Builds the text recursively, appending each child's info after a numbered separator. The
		// parent is printed through its toString.
		String res ="\n";
		
		res +="contextKey '"+getKey()+"'\n";
		res +="parent= "+parent+", #ofchildren(s) "+children.size()+"\n";

		res += "freeSymb: "+freeSymb+"\n";

		res += "symbolTable KeySet: "+symbolTable.keySet()+"\n";

		res += "signalTable KeySet: "+signalTable.keySet()+"\n";
		
		res += "defTemplateTable KeySet: "+defTemplateTable.keySet()+"\n";
		
		res += "assignTable KeySet: "+assignTable.keySet()+"\n";
		
		res += "contextTable KeySet: "+contextTable.keySet()+"\n";
		
		res += "symLinkTable KeySet: "+symLinkTable.keySet()+"\n";
		
		int i=0;
		
		for (XStlContext child : children)
		{
			
			res  += "child_"+(i++)+" ----------------- ";			
			res = res+child.getInfo();
			
		}
		return res;
	}
	
	public XStlAssignment addAssignment(String key, XStlAssignment assignment)
	{
		XStlAssignment res =  assignTable.put(key, assignment);
		
		if (res != null)
			YJLog.logg.warn("assignment associated to '"+key+"' was already defined ");
		return res;
	}
	
	public XStlAssignment getAssignment(String key)
	{
		return assignTable.get(key);
	}
	
	//
	// ---------------------------- symlink operations
	//
	
	public String addSymlink(String key, String propkey)
	{
		// Replaces any earlier target for the key and returns it.
		String res =  symLinkTable.put(key, propkey);
		
		if (res != null)
			YJLog.logg.warn("symlink associated to '"+key+"' was already defined ");
		return res;
	}
	
	
	public String getSymLink(String key)
	{
		return symLinkTable.get(key);
	}
	
	/**
	 * Resolves through the string-key path, so symlinks and parent fallback apply here, unlike the
	 * other XStlNode lookups.
	 */
	public SignalOperations getSignal(XStlNode node)
	{
		SignalOperations res =  getSignal(node.getKey());
		
		YJLog.logg.trace("getSignal for key '"+node.getKey()+"' signal is "+res);
		
		return res;
	}
}
