/*
 * Defines the IO production silver:core:mkdir, a node of type IO<Boolean> with one String child s.
 * Its behaviour lives in static attribute tables. Once initProductionAttributeDefinitions has run,
 * the local res calls PmkdirT with s and the inherited stateIn. The synthesized stateOut and
 * stateVal then read the io and iovalue attributes of that decorated result. The Prodleton
 * rebuilds a node from a reified AST after checking its type, child count and annotations, and
 * Factory lets the production be applied as a function value. The node never forwards and is its
 * own undecorated form.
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

public final class Pmkdir extends NIO {

/**
 * The other three constructors delegate here. When isUniqueInvocation is not given, they pass
 * false.
 */
public Pmkdir(final NOriginInfo origin, final boolean isUniqueInvocation, final Object s) {
  super(isUniqueInvocation);
  this.s = s;

}
public Pmkdir(final NOriginInfo origin, final Object s) {
  this(origin, false, s);
}
public Pmkdir(final boolean isUniqueInvocation, final Object s) {
  this(null, isUniqueInvocation, s);
}
public Pmkdir(final Object s) {
  this(null, s);
}

private Object s; // String

public static final int i_s = 0;

/**
 * Forces s once via Util.demand and caches the StringCatter, so repeated reads, including the one
 * in getType, reuse it.
 */
@SuppressWarnings("unchecked")
public final StringCatter getChild_s() {
  StringCatter result = (StringCatter)Util.demand(s);
  s = result;
  return result;
}

public Object getChild(final int index) {
  switch(index) {
  case i_s: return getChild_s();
  default: return null;
  }
}

/**
 * Returns s possibly unforced. The res definition reaches it through childAsIsLazy, so building
 * res does not force the string.
 */
public Object getChildLazy(final int index) {
  switch(index) {
  case i_s: return s;
  default: return null;
  }
}


/**
 * The child is not decorated, so every index gives null.
 */
@Override
public Lazy getChildDecSite(final int index) {
  switch(index) {
  default: return null;
  }
}

public final int getNumberOfChildren() {
  return 1;
}




/**
 * Each slot is null until initProductionAttributeDefinitions fills the stateOut and stateVal
 * entries.
 */
public Lazy getSynthesized(final int index) {  return synthesizedAttributes[index];
}




public Lazy[] getLocalInheritedAttributes(final int key) {
  return localInheritedAttributes[key];
}

public Lazy[] getChildInheritedAttributes(final int key) {
  return childInheritedAttributes[key];
}

public Lazy[][] getLocalTransInheritedAttributes(final int key) {
  return localTransInheritedAttributes[key];
}

public Lazy[][] getChildTransInheritedAttributes(final int key) {
  return childTransInheritedAttributes[key];
}


public Lazy[] getLocalTransDecSites(final int key) {
  return localTransDecSites[key];
}

public Lazy[] getChildTransDecSites(final int key) {
  return childTransDecSites[key];
}


/**
 * The node has no forward and no rewriting, so it serves as its own undecorated form.
 */
public Node evalUndecorate(final DecoratedNode context) {  return this;
}

public boolean hasForward() {  return false;
}

/**
 * Reached only by a caller that ignores hasForward returning false.
 */
public Node evalForward(final DecoratedNode context) {  throw new SilverInternalError("Production silver:core:mkdir erroneously claimed to forward");
}

public Lazy getForwardInheritedAttributes(final int index) {  return forwardInheritedAttributes[index];
}


public Lazy getLocal(final int key) {  return localAttributes[key];
}


public Lazy getLocalDecSite(final int key) {
  return localDecSites[key];
}

public boolean getLocalIsForward(final int key) {
  return localIsForward[key];
}


public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}

/**
 * Local slots are counted in Init; res occupies one of them.
 */
public final static int num_local_attrs = Init.count_local__ON__silver_core_mkdir;
public final static String[] occurs_local = new String[num_local_attrs];
public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public final static Lazy[][] childInheritedAttributes = new Lazy[1][];
public final static Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public final static Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public final static Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public final static Lazy[][] childTransDecSites = new Lazy[1][];

public final String getNameOfLocalAttr(final int index) {
  return occurs_local[index];
}

/**
 * Sized by NIO's inherited and synthesized attribute counts, because these tables are indexed with
 * NIO's attribute indices.
 */
public final static Lazy[] forwardInheritedAttributes = new Lazy[NIO.num_inh_attrs];

public final static Lazy[] synthesizedAttributes = new Lazy[NIO.num_syn_attrs];

public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
public final static Lazy[] localDecSites = new Lazy[num_local_attrs];
public final static boolean[] localIsForward = new boolean[num_local_attrs];

public String getName() {
  return "silver:core:mkdir";
}

public final static int[] childInhContextTypeVars = new int[] { -1 };
public final static int[] localInhContextTypeVars = new int[num_local_attrs];


public final static String[] childTypes = new String[] {  null  };
/**
 * Forces s and unifies its type with String, then returns IO<Boolean>. A failed unification or any
 * other Silver exception is rethrown as a TraceException naming child s.
 */
public final TypeRep getType() {
	try {
		if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_s())))
			throw new SilverInternalError("Unification failed.");
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child 's' of production 'silver:core:mkdir'", e);
	}
	return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"));
}

/**
 * Must run before any Pmkdir is decorated, since the getters read these static slots. res calls
 * PmkdirT under a new OriginContext built over this node. It passes the child lazily along with
 * the inherited stateIn. stateOut and stateVal both read from the decorated local res, so
 * demanding either one triggers the PmkdirT call.
 */
static void initProductionAttributeDefinitions() {localAttributes[Init.silver_core_IO_sv_168_2_res__ON__silver_core_mkdir] = new Lazy() { public Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return PmkdirT.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(i_s), context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));
}
};
synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() { public Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.localDecorated(Init.silver_core_IO_sv_168_2_res__ON__silver_core_mkdir).synthesized(Init.silver_core_io__ON__silver_core_IOVal);
}
};
synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() { public Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.localDecorated(Init.silver_core_IO_sv_168_2_res__ON__silver_core_mkdir).synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
}
};
}


public final static RTTIManager.Prodleton<Pmkdir> prodleton = new Prodleton();
public final static class Prodleton extends RTTIManager.Prodleton<Pmkdir> {
	public Prodleton() { super(); }
	/**
	 * Checks run in order. resultType must unify with IO<Boolean>, there must be exactly one child
	 * AST, and there must be no annotations. Child 0 is then reified as String. A failed check
	 * throws SilverError, and a failed child reification throws ChildReifyTraceException. The
	 * assert on the annotation arrays runs only when Java assertions are enabled.
	 */
	public Pmkdir reify(final NAST origAST, final ConsCell rules,
			final TypeRep resultType, final NAST[] childASTs,
			final String[] annotationNames, final NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);
		final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean"));
		if(!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:mkdir AST.");
		if(childASTs.length != 1)
			throw new SilverError("Production silver:core:mkdir expected 1 child(ren), but got " + childASTs.length + ".");
		final String[] expectedAnnotationNames = {};
		if(!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:core:mkdir expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		Object s = null;
		try {
			s = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:core:mkdir", "s", 1, 0, e);
		}
		return new Pmkdir(s);
	}
	/**
	 * Takes children[0] as s; annos is not read, since mkdir has no annotations.
	 */
	public Pmkdir constructDirect(Object[] children,Object[] annos) {
		int counter=0;
		final Object s =  children[counter];
		counter++;
		counter=0;
		return new Pmkdir(s);
	}
	public String getName() { return "silver:core:mkdir"; }
	public RTTIManager.Nonterminalton<NIO> getNonterminalton() { return NIO.nonterminalton; }
	public String getTypeUnparse() { return "top::IO<Boolean> ::= s::String "; }
	public int getChildCount() { return 1; }
	public int getAnnoCount() { return 0; }
	public String[] getOccursInh() { return Pmkdir.occurs_inh; }
	public String[] getChildTypes() { return Pmkdir.childTypes; }
	public Lazy[][] getChildInheritedAttributes() { return Pmkdir.childInheritedAttributes; }
}
public RTTIManager.Prodleton<Pmkdir> getProdleton() { return prodleton; }

public static final NodeFactory<NIO> factory = new Factory();

public final static class Factory extends NodeFactory<NIO> {
	public Factory() {}
	/**
	 * Builds the node directly from children[0] with isUniqueInvocation false; originCtx and
	 * annotations are not read.
	 */
	public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new Pmkdir(children[0]); }
	public final AppTypeRep getType() {
		// Builds the type String -> IO<Boolean>.
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(/* arity= */1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("Boolean")));
	}
	public final String toString() {
		return "silver:core:mkdir";
	}
}

}
