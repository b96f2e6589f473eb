/*
 * Performs the directory check as a two-argument function over a path string and an IO token,
 * returning the IOVal that the token's isDirectory produces. The static invoke forces both
 * arguments and does the work without building a node. Instances store the arguments as children s
 * and i for positional access, and the nested Factory applies invoke to an argument array.
 * PisDirectory's local res reaches this code through invoke.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.IOToken;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

public final class PisDirectoryT extends FunctionNode {

/**
 * Child positions are s, the path, at 0 and i, the IO token, at 1; the per-child tables below are
 * sized 2 to match.
 */
public static final int i_s = 0;
public static final int i_i = 1;

public static final int num_local_attrs = Init.count_local__ON__silver_core_isDirectoryT;
public static final String[] occurs_local = new String[num_local_attrs];

public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
public static final Lazy[][] childTransDecSites = new Lazy[2][];

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

public static final Lazy[][] localInheritedAttributes = new Lazy [num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy [num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy [num_local_attrs][];

/**
 * Holds one entry per child, s then i.
 */
public static final int[] childInhContextTypeVars =
	new int[]{-1, -1};

public static final int[] localInhContextTypeVars =
	new int[num_local_attrs];

private Object child_s;
private Object child_i;

public PisDirectoryT(final Object c_s, final Object c_i) {
	super();
	this.child_s = c_s;
	this.child_i = c_i;
}

public final StringCatter getChild_s() {
	// Forces the path and keeps the forced StringCatter in place of the stored value.
	final StringCatter undecorated = (StringCatter) Util.demand(child_s);
	child_s = undecorated;
	return undecorated;
}

public final IOToken getChild_i() {
	// Forces the token child and stores it back; a value that is not an IOToken fails the cast.
	final IOToken undecorated = (IOToken) Util.demand(child_i);
	child_i = undecorated;
	return undecorated;
}

@Override
public Object getChild(final int index) {
	switch(index) {
		case 0: return getChild_s();
		// Indexes beyond 1 fall to default and yield null.
		case 1: return getChild_i();
		default: return null;
	}
}

@Override
public Object getChildLazy(final int index) {
	switch(index) {
		case 0: return child_s;
		case 1: return child_i;
		default: return null;
	}
}

@Override
public Lazy getChildDecSite(final int index) {
	// Neither child has a declaration site, so every index returns null.
	switch(index) {
		default: return null;
	}
}

@Override
public final int getNumberOfChildren() {
	return 2;
}

@Override
public Lazy[] getLocalInheritedAttributes(final int key) {
	// Keys are not range-checked; one outside the table throws ArrayIndexOutOfBoundsException.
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
	return "silver:core:isDirectoryT";
}

public static NIOVal invoke(final OriginContext originCtx, final Object c_s, final Object c_i) {
	try {
		
		// The token is forced before the path, so if forcing the token fails, the path is never
		// demanded and the token's error is the one wrapped below.
		final IOToken __io = (IOToken) Util.demand(c_i);
		final StringCatter path = (StringCatter) Util.demand(c_s);
		
		// The IOVal from the token's isDirectory is returned as is and carries the result that
		// PisDirectory reads as io and iovalue.
		return __io.isDirectory(path);
		
		
	} catch (final Throwable t) {
		// Any Throwable from forcing, casting or the check itself is wrapped in a TraceException
		// naming this function.
		throw new TraceException("Error while evaluating function silver:core:isDirectoryT", t);
	}
	
	
}

public static final NodeFactory<NIOVal> factory = new Factory();

public static final class Factory extends NodeFactory<NIOVal> {
	@Override
	public final NIOVal invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		// children[0] must be the path and children[1] the token; an array with fewer than two
		// entries throws ArrayIndexOutOfBoundsException.
		return PisDirectoryT.invoke(originCtx, children[0], children[1]);
	}

	@Override
	public final AppTypeRep getType() {
		// The type reads String to IOToken to IOVal<Boolean>, built as a two-parameter function
		// applied to each argument type in turn.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(
				new FunctionTypeRep(2, new String[]{}),
				new BaseTypeRep("String")),
			new BaseTypeRep("silver:core:IOToken")),
		new AppTypeRep(new BaseTypeRep("silver:core:IOVal"), new BaseTypeRep("Boolean")));
	}
	
	@Override
	public final String toString() {
		return "silver:core:isDirectoryT";
	}
}

}
