/*
 * Keeps a tree of scopes for semantic checking, recording each scope's definitions, templates,
 * assignments, symlinks, free symbols and template formal parameters. The public constructor makes
 * a root and registers one built-in template for each name that PredifinedTemplateType lists.
 * Child scopes come only from enterContext. getSymbolType and getDefTemplate walk up the parent
 * chain, while every other query reads only the current scope. Redefining a symbol or template
 * silently replaces it, while a repeated assignment is ignored with a warning.
 */
package nortaTec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import logging.YJLog;

import nortaTec.definition.DomainType;
import nortaTec.definition.PredifinedTemplateType;
import nortaTec.dto.XStlAssignment;
import nortaTec.dto.XStlDefTemplate;
import nortaTec.dto.XStlDefTemplateBuiltIn;
import nortaTec.dto.XStlDefinition;
import nortaTec.dto.XStlId;
import nortaTec.dto.XStlList;

public class XStlContextCheckSem
{
	
	/**
	 * Uses a LinkedHashMap, so getInfo lists definitions in insertion order.
	 */
	private Map<String, XStlDefinition> 			symbolTable				= new LinkedHashMap<String, XStlDefinition>();
	private Map<String, String>						symLinkTable 			= new HashMap<String, String>();
	private Map<String, XStlDefTemplate> 			defTemplateTable		= new HashMap<String, XStlDefTemplate>();
	private Map<String, XStlAssignment>				assignTable				= new HashMap<String, XStlAssignment>();
	
	/** identifiers list of signal (free variable) */
	private Set<String>								freeSymb 				= new LinkedHashSet<String>();
	
	/** identifiers list of signal (formal parameters of template) */
	private Set<String>								formalParemeters 		= new LinkedHashSet<String>();
	
	private final Map<String, XStlContextCheckSem> 	contextTable			= new HashMap<String, XStlContextCheckSem>();
	private final List<XStlContextCheckSem>			children				= new ArrayList<XStlContextCheckSem>();
	/**
	 * The parent is null only for the root, which isRoot relies on.
	 */
	private final XStlContextCheckSem				parent;

	
	/**
	 * create the built-in template
	 */
	private static void initBuiltInTemplate(XStlContextCheckSem context)
	{
		// build signal for each parameter and add them in the definition token
		Iterator<String> iterName = PredifinedTemplateType.getNameSetIterotor();
		// The counter is shared across all templates, so parameter names never repeat. For
		// example, a first template with two parameters gets param0 and param1, and the next
		// template starts at param2.
		int id = 0;
		while (iterName.hasNext())
		{
			String name = iterName.next();
			
			PredifinedTemplateType templateType = PredifinedTemplateType.get(name);
			
			XStlList<XStlDefinition> parameterList= new XStlList<XStlDefinition>("parameters");
			
			for(DomainType domainType : templateType.getParameterTypeList())
			{
				XStlDefinition def= new XStlDefinition(domainType, new XStlId("param"+(id++)));
				parameterList.add(def);
			}
			// addDefTemplate also stores the built-in as a non-free definition under its name, so
			// getSymbolType reports its return type.
			XStlDefTemplateBuiltIn defTemplate= new XStlDefTemplateBuiltIn(templateType.getReturnType(), new XStlId(name), parameterList);
			
			context.addDefTemplate(defTemplate);
			
		}		
	}
	
	/** 
	 * a root has built-in templates registered 
	 */
	public XStlContextCheckSem()
	{
		// Only the root holds built-ins, and child scopes reach them through getDefTemplate's
		// parent walk.
		parent = null;
		initBuiltInTemplate(this);
	}
	

	/**
	 * Called only by enterContext. No built-in templates are registered here.
	 */
	private XStlContextCheckSem(XStlContextCheckSem parent)
	{
		this.parent		= parent;
	}
	
	
	public XStlContextCheckSem getParent()
	{
		return parent;
	}
	
	// -------------------------------- symbol operations
	
	/**
	 * recursively checks table for the symbol type
	 * 
	 * @param name
	 * 
	 * @return the symbol type or DomainType.UNKNOWN if the symbol is not defined
	 */
	public DomainType getSymbolType(String name)
	{
		// Returns UNKNOWN, not null, when no scope up to the root defines the name.
		DomainType res = DomainType.UNKNOWN;
		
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
	
	public boolean hasDefinition(String key)
	{
		return symbolTable.containsKey(key);
	}
	
	public XStlDefinition getDefinition(String key)
	{
		return symbolTable.get(key);
	}
	
	/**
	 * if key already defined, current is overidden
	 */
	public void addDefTemplate(XStlDefTemplate  defTemplate)
	{
		// Templates are keyed by the identifier's getKey(), while addDefinition keys the same
		// object by getName().
		defTemplateTable.put(defTemplate.getIdentifier().getKey(), defTemplate);
		
		addDefinition(defTemplate, false);
	}
	
	public void addDefinition(XStlDefinition symbol, boolean isFree)
	{
		// An existing definition with the same name is replaced without a warning.
		symbolTable.put(symbol.getName(), symbol);
		
		if (isFree) freeSymb.add(symbol.getName());
	}

	public boolean isFreeSymbol(String identifier)
	{
		return freeSymb.contains(identifier);
	}
	

	public XStlDefTemplate getDefTemplate(String key)
	{
		XStlDefTemplate res = defTemplateTable.get(key);
		
		if ( (res == null) && !isRoot())
			res =  parent.getDefTemplate(key);
		
		return res;
	}
	
	public boolean isTerminal()
	{
		return children.isEmpty();
	}

	public boolean isRoot()
	{
		if (parent == null) return true;
		return false;
	}
	
	public XStlContextCheckSem enterContext(String key)
	{
		// The child has no key field. Only contextTable links the key to the child, and reusing a
		// key replaces that entry while children keeps both.
		XStlContextCheckSem res = new XStlContextCheckSem(this);
		children.add(res);
		contextTable.put(key, res);
		
		return res;
	}
	
	public XStlContextCheckSem getContext(String key)
	{
		XStlContextCheckSem res = contextTable.get(key);
		return res;
	}
	
	public String getInfo()
	{
		String res ="\n";
		
		res +="parent= "+parent+", #ofchildren(s) "+children.size()+"\n";

		res += "freeSymb: "+freeSymb+"\n";
		
		res += "formalParam: "+formalParemeters+"\n";

		res += "symbolTable KeySet: "+symbolTable.keySet()+"\n";

		res += "defTemplateTable KeySet: "+defTemplateTable.keySet()+"\n";
		
		res += "assignTable KeySet: "+assignTable.keySet()+"\n";
		
		res += "contextTable KeySet: "+contextTable.keySet()+"\n";
		
		res += "symLinkTable KeySet: "+symLinkTable.keySet()+"\n";
		
		int i=0;
		
		for (XStlContextCheckSem child : children)
		{
			
			res  += "child_"+(i++)+" ----------------- ";			
			res = res+child.getInfo();
			
		}
		return res;
	}
	
	/**
	 * if key already defined, add ignored and warning is raised
	 * @param key
	 * @param assignment
	 */
	public void addAssignment(String key, XStlAssignment assignment)
	{
		// The first assignment for a key is kept, and later ones are dropped.
		if (containsAssignment(key))
		{
			YJLog.logg.warn("assignment associated to '"+key+"' was already defined, ignored");
		}
		else
		{
			assignTable.put(key, assignment);
			
		}
	}
	
	public boolean containsAssignment(String key)
	{
		return assignTable.containsKey(key);
	}
	
	/**
	 * get the assignment of this context
	 * 
	 * @param key
	 * 
	 * @return the assignment or null if not defined
	 */
	public XStlAssignment getAssignment(String key)
	{
		return assignTable.get(key);
	}
	
	
	//
	// ---------------------------- symlink operations
	//
	
	public void addSymlink(String key, String propkey)
	{
		// Replaces any earlier target without a warning.
		symLinkTable.put(key, propkey);
	}
	
	
	public String getSymLink(String key)
	{
		return symLinkTable.get(key);
	}
	
	/**
	 * Checks this scope only, the same as hasDefinition.
	 */
	public boolean isContainedSymbol(String identifier)
	{
		return symbolTable.containsKey(identifier);
	}
	
	public void addFormalParameter(String identifier)
	{
		// Formal parameters are recorded for this scope only and are separate from symbolTable, so
		// getSymbolType does not see them.
		formalParemeters.add(identifier);
	} 
	
	public boolean isAFormalParameter(String identifier)
	{
		return formalParemeters.contains(identifier);
	} 

}
