/*
 * Represents an IO action that yields a Boolean, as a tree node whose one child s is a path
 * string. Nothing runs at construction. When the node is decorated, its local attribute res calls
 * PisDirectoryT.invoke with the lazy child and the inherited stateIn token, and the synthesized
 * stateOut and stateVal read the io and iovalue attributes of that same decorated local. The rules
 * live in shared static tables that initProductionAttributeDefinitions must fill before any node
 * is evaluated. Prodleton rebuilds nodes from AST values or raw child arrays, and Factory builds
 * them from an argument array.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

public final class PisDirectory extends NIO {

public static final int i_s = 0;

/**
 * Holds one entry per child; the single entry, for s, is null.
 */
public static final String[] childTypes = {
	null};

public static final int num_local_attrs = Init.count_local__ON__silver_core_isDirectory;
public static final String[] occurs_local = new String[num_local_attrs];

/**
 * Sized by num_inh_attrs and num_syn_attrs, which are not declared in this class;
 * getForwardInheritedAttributes and getSynthesized index into these arrays.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

/**
 * initProductionAttributeDefinitions fills the stateOut and stateVal slots; getSynthesized returns
 * null for any slot that no rule has set.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];

public static final Lazy[][] localInheritedAttributes = new Lazy [num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy [num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy [num_local_attrs][];

public static final int[] childInhContextTypeVars =
	new int[]{-1};

public static final int[] localInhContextTypeVars =
	new int[num_local_attrs];


private Object child_s;

/**
 * Only isUniqueInvocation is passed to the superclass and only c_s is kept; the origin argument is
 * not stored.
 */
public PisDirectory(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s) {
	super(isUniqueInvocation);
	
	this.child_s = c_s;
}
public PisDirectory(final NOriginInfo origin, final Object c_s) {
	this(origin, false, c_s);
}

public PisDirectory(final boolean isUniqueInvocation, final Object c_s) {
	this(null, isUniqueInvocation, c_s);
}

/**
 * The shortest form delegates with a null origin and isUniqueInvocation false.
 */
public PisDirectory(final Object c_s) {
	this(null, c_s);
}

public final StringCatter getChild_s() {
	// Forces the child and stores the forced StringCatter back, so getType and later reads see the
	// evaluated value.
	final StringCatter undecorated = (StringCatter) Util.demand(child_s);
	child_s = undecorated;
	return undecorated;
}

@Override
public Object getChild(final int index) {
	switch(index) {
		case 0: return getChild_s();
		default: return null;
	}
}

@Override
public Object getChildLazy(final int index) {
	switch(index) {
		case 0: return child_s;
		default: return null;
	}
}

@Override
public Lazy getChildDecSite(final int index) {
	switch(index) {
		default: return null;
	}
}

@Override
public final int getNumberOfChildren() {
	return 1;
}

@Override
public Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];
}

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
public Node evalUndecorate(final common.DecoratedNode dn) {
	// The node has no parts to undecorate, so undecorating returns the node itself.
	final Node result = this;
	
	
	return result;
}

@Override
public boolean hasForward() {
	// Always false, which matches evalForward throwing if it is called anyway.
	return false;
}

@Override
public Node evalForward(final common.DecoratedNode dn) {
	// Reached only if a caller ignores hasForward; it signals an internal inconsistency instead of
	// returning a node.
	throw new SilverInternalError("Production silver:core:isDirectory erroneously claimed to forward");
}

@Override
public Lazy getForwardInheritedAttributes(final int index) {
	return forwardInheritedAttributes[index];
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
public boolean getLocalIsForward(final int key) {
	return localIsForward[key];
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
	return "silver:core:isDirectory";
}

@Override
public final TypeRep getType() { try {
	// Forces s and checks that its runtime type unifies with String before the production type is
	// reported; a unification failure raises SilverInternalError.
	if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_s()))) {
		throw new SilverInternalError("Unification failed.");
	}
} catch (final SilverException x) { throw new TraceException("While constructing type of child 's' of production 'silver:core:isDirectory'", x); }
	// The result type does not depend on s, so every node that passes the check reports
	// IO<Boolean>.
	return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"));
}

/**
 * Installs the attribute rules into the shared static tables; until it runs, getLocal and
 * getSynthesized return null for these keys.
 */
static void initProductionAttributeDefinitions() {
	// Local res calls PisDirectoryT with the child taken as it is and the inherited stateIn,
	// giving an IOVal whose io and iovalue attributes the two synthesized rules below read.
	localAttributes[Init.silver_core_IO_sv_221_2_res__ON__silver_core_isDirectory] = new Lazy() {
	 
		@Override
		public final Object eval(final DecoratedNode context) {
			
			final OriginContext originCtx = context.originCtx;
			
			// The origin passed on is built from this node, not from the context's own originCtx.
			return PisDirectoryT.invoke(new OriginContext(context.getNode(), null),
				context.childAsIsLazy(i_s),
				context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));
		}
	};

	// stateOut is the io attribute of the decorated res, so the outgoing state comes from the
	// isDirectoryT call on stateIn.
	synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
	 
		@Override
		public final Object eval(final DecoratedNode context) {
			
			final OriginContext originCtx = context.originCtx;
			
			return context.localDecorated(Init.silver_core_IO_sv_221_2_res__ON__silver_core_isDirectory).
				synthesized(Init.silver_core_io__ON__silver_core_IOVal);
		}
	};

	// stateVal reads iovalue from the same local res, so both outputs come from one local rule
	// applied to the same stateIn.
	synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
	 
		@Override
		public final Object eval(final DecoratedNode context) {
			
			final OriginContext originCtx = context.originCtx;
			
			return context.localDecorated(Init.silver_core_IO_sv_221_2_res__ON__silver_core_isDirectory).
				synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
		}
	};

}

public static final RTTIManager.Prodleton<PisDirectory> prodleton = new Prodleton();

public static final class Prodleton extends RTTIManager.Prodleton<PisDirectory> {
	@Override
	public PisDirectory reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Checked only when Java assertions are enabled; each annotation name must pair with one
		// AST.
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"));
		//ensure that this node is correct type
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:isDirectory AST.");
		}
		//ensure that this production had the correct number of children AST nodes.
		if (childASTs.length != 1) {
			// For example, two child ASTs produce the message "expected 1 child(ren), but got 2."
			throw new SilverError("Production silver:core:isDirectory expected 1 child(ren), but got " + childASTs.length + ".");
		}
		//make sure our annotations are actually what we expect
		final String[] expectedAnnotationNames = {};
		// The production declares no annotations, so any non-empty name array fails this equality
		// check.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:core:isDirectory expected " + Util.namesToString(expectedAnnotationNames,"no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		
		//reify all children
		Object c_s = null;
		try {
			// Reifies the single child AST as a String under the given rules; a SilverException
			// becomes a ChildReifyTraceException that names the production and child s.
			c_s = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
		} catch (final SilverException e) {
			throw new ChildReifyTraceException("silver:core:isDirectory", "s", 1, 0, e);
		}
		
		// The new node takes a null origin and isUniqueInvocation false through the one-argument
		// constructor.
		return new PisDirectory(c_s);
	}

	@Override
	public PisDirectory constructDirect(final Object[] children, final Object[] annos) {
		int counter = 0;
		// Reads children by position; annos is not read because the production has no annotations.
		final Object c_s =  children[counter++];
	
		counter = 0;

		return new PisDirectory(c_s);
	}

	@Override
	public String getName() {
		return "silver:core:isDirectory";
	}
	
	@Override
	public RTTIManager.Nonterminalton<NIO> getNonterminalton() {
		return NIO.nonterminalton;
	}

	@Override
	public String getTypeUnparse() {
		return "top::IO<Boolean> ::= s::String ";
	}

	@Override
	public int getChildCount() {
		return 1;
	}
	
	@Override
	public int getAnnoCount() {
		return 0;
	}
	
	public String[] getOccursInh() {
		return occurs_inh;
	}
	
	@Override
	public String[] getChildTypes() {
		return PisDirectory.childTypes;
	}

	@Override
	public Lazy[][] getChildInheritedAttributes() {
		return childInheritedAttributes;
	}
}

@Override
public RTTIManager.Prodleton<PisDirectory> getProdleton() {
	return prodleton;
}

public static final NodeFactory<NIO> factory = new Factory();

public static final class Factory extends NodeFactory<NIO> {
	@Override
	public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// Builds a node without running anything; the directory check happens only when res is
		// demanded through stateOut or stateVal of a decorated node.
		return new PisDirectory(children[0]);
	}

	@Override
	public final AppTypeRep getType() {
		// The type is String to IO<Boolean>: a one-parameter function applied to String, with IO
		// applied to Boolean as the result.
		return new AppTypeRep(new AppTypeRep(
				new FunctionTypeRep(1, new String[]{}),
				new BaseTypeRep("String")),
			new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean")));
	}
	
	@Override
	public final String toString() {
		return "silver:core:isDirectory";
	}
}

}
