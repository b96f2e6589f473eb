/*
 * Wraps a one-argument string predicate as a callable function node. The static invoke forces its
 * string argument, converts it with toString and returns whatever Util.isAlpha reports. Instances
 * hold that argument as a child that may not yet be evaluated, and the nested Factory lets generic
 * callers apply the function to an argument array and ask for its String-to-Boolean type.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

public final class PisAlpha extends FunctionNode {

public static final int i_str = 0;

/**
 * The local-attribute tables below are static and sized from this count, so every instance shares
 * one set of slots indexed by attribute key.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_isAlpha;
public static final String[] occurs_local = new String[num_local_attrs];

/**
 * The outer length of 1 matches the single child str; getChildInheritedAttributes indexes it by
 * child position.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

public static final Lazy[][] localInheritedAttributes = new Lazy [num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy [num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy [num_local_attrs][];

/**
 * Holds one entry per child, in child order.
 */
public static final int[] childInhContextTypeVars =
	new int[]{-1};

public static final int[] localInhContextTypeVars =
	new int[num_local_attrs];

private Object child_str;

public PisAlpha(final Object c_str) {
	super();
	this.child_str = c_str;
}

public final StringCatter getChild_str() {
	// Demanding the stored child and writing the result back leaves the forced StringCatter in the
	// field for later calls; a value of another type fails here with ClassCastException.
	final StringCatter undecorated = (StringCatter) Util.demand(child_str);
	child_str = undecorated;
	return undecorated;
}

@Override
public Object getChild(final int index) {
	// Index 0 is the only child; any other index yields null rather than throwing.
	switch(index) {
		case 0: return getChild_str();
		default: return null;
	}
}

@Override
public Object getChildLazy(final int index) {
	// Unlike getChild, this returns the stored child as it is, without forcing it.
	switch(index) {
		case 0: return child_str;
		default: return null;
	}
}

@Override
public Lazy getChildDecSite(final int index) {
	// No child has a declaration site, so every index returns null.
	switch(index) {
		default: return null;
	}
}

@Override
public final int getNumberOfChildren() {
	return 1;
}

/**
 * The key is not range-checked, so a key at or beyond num_local_attrs throws
 * ArrayIndexOutOfBoundsException.
 */
@Override
public Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}

@Override
public Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}

@Override
public Lazy[][] getLocalTransInheritedAttributes(final int key) {
	return localTransInheritedAttributes[key];
}

@Override
public Lazy[][] getChildTransInheritedAttributes(final int key) {
	return childTransInheritedAttributes[key];
}

@Override
public Lazy[] getLocalTransDecSites(final int key) {
	return localTransDecSites[key];
}

@Override
public Lazy[] getChildTransDecSites(final int key) {
	return childTransDecSites[key];
}

@Override
public Lazy getLocal(final int key) {
	return localAttributes[key];
}

@Override
public Lazy getLocalDecSite(final int key) {
	return localDecSites[key];
}

@Override
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}

@Override
public final String getNameOfLocalAttr(final int index) {
	return occurs_local[index];
}

@Override
public String getName() {
	return "silver:core:isAlpha";
}

/**
 * Forces c_str on every call and keeps nothing, so it runs without building a node; originCtx is
 * not read.
 */
public static Boolean invoke(final OriginContext originCtx, final Object c_str) {
	try {
		
		return Util.isAlpha(((StringCatter) Util.demand(c_str)).toString());
		
		
	} catch (final Throwable t) {
		// Any Throwable, including a failed cast or an error from Util.isAlpha, is rethrown
		// wrapped in a TraceException that names this function.
		throw new TraceException("Error while evaluating function silver:core:isAlpha", t);
	}
	
	
}

public static final NodeFactory<Boolean> factory = new Factory();

public static final class Factory extends NodeFactory<Boolean> {
	@Override
	public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		// Only children[0] is passed on; extra entries and the named-argument array are ignored,
		// and an empty array throws ArrayIndexOutOfBoundsException.
		return PisAlpha.invoke(originCtx, children[0]);
	}

	@Override
	public final AppTypeRep getType() {
		// Builds the type as a one-parameter function applied to String, then applied to Boolean
		// as the result, which reads as String to Boolean.
		return new AppTypeRep(new AppTypeRep(
				new FunctionTypeRep(1, new String[]{}),
				new BaseTypeRep("String")),
			new BaseTypeRep("Boolean"));
	}
	
	@Override
	public final String toString() {
		return "silver:core:isAlpha";
	}
}

}
