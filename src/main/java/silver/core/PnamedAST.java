/*
 * Represents a node pairing a String child n with an AST child v, and supplies the lookups the
 * attribute-evaluation runtime calls on it. Children are stored unevaluated and forced on first
 * access by the typed getters, which overwrite the field with the forced value. Nodes come from
 * the constructors, from Factory.invoke with an origin context, from Prodleton.reify with a
 * reflected AST, or from constructDirect. duplicate, updateOriginInfo and evalUndecorate each
 * build a new node rather than changing this one. The production never forwards, and its static
 * attribute tables are shared by every instance.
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
import common.OriginsUtil;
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

public final class PnamedAST extends NNamedAST {



/**
 * Child positions: n is slot 0 and v is slot 1. This matches the constructor argument order,
 * childTypes, and the children arrays read by Factory and constructDirect.
 */
public static final int i_n = 0;
public static final int i_v = 1;
/**
 * One entry per child. The String child n has no nonterminal type, so its slot holds null.
 */
public static final String[] childTypes = new String[] {null,"silver:core:AST"};


	/**
	 * Sizes every local-attribute table below; the count is taken from Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_namedAST;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NNamedAST.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NNamedAST.num_syn_attrs];
	/**
	 * Indexed by child position. Only slot i_v gets a table, sized by NAST's inherited-attribute
	 * count, so a lookup for i_n returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[i_v] = new Lazy[NAST.num_inh_attrs];
	}

	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	static {
		// For child v there is one inner slot per synthesized attribute of NAST; the inner arrays
		// themselves are not allocated here.
		childTransInheritedAttributes[i_v] = new Lazy[NAST.num_syn_attrs][];
	}
	
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	static {
		childTransDecSites[i_v] = new Lazy[NAST.num_syn_attrs];
	}

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	/**
	 * Has no body, so nothing in this file registers definitions into the static tables above.
	 */
	static void initProductionAttributeDefinitions() {
	}

	public static final int[] childInhContextTypeVars = new int[] {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];


  // Children
  private Object child_n; // Lazily evaluated (StringCatter)
  private Object child_v; // Lazily evaluated (NAST)
  
  
  
  
  /**
   * Main constructor. The shorter overloads pass a null origin and false for isUniqueInvocation.
   * Children are stored without being evaluated.
   */
  public PnamedAST(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_n, final Object c_v) {
    super(origin, isUniqueInvocation);
    child_n = c_n;
    child_v = c_v;
  }
  public PnamedAST(final NOriginInfo origin, final Object c_n, final Object c_v) {
    this(origin, false, c_n, c_v);
  }
  public PnamedAST(final boolean isUniqueInvocation, final Object c_n, final Object c_v) {
    this(null, isUniqueInvocation, c_n, c_v);
  }
  public PnamedAST(final Object c_n, final Object c_v) {
    this(null, c_n, c_v);
  }


  // Accessors for children
  public final StringCatter getChild_n() {
    // Forces the stored value and writes it back into the field, so later calls get the
    // already-forced StringCatter. A value of any other type fails here with ClassCastException.
    StringCatter result = (StringCatter)Util.demand(child_n);
    child_n = result;
    return result;
  }
  public final NAST getChild_v() {
    // Same force-and-cache step for v; the demanded value must be an NAST.
    NAST result = (NAST)Util.demand(child_v);
    child_v = result;
    return result;
  }

  @Override
  public Object getChild(final int i) {
    // Forcing variant. Indices other than 0 and 1 give null rather than throwing.
    switch(i) {
      case i_n: return getChild_n();
      case i_v: return getChild_v();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    // Returns the field as currently stored, which may still be unevaluated or may already have
    // been forced by an earlier getter.
    switch(i) {
      case i_n: return child_n;
      case i_v: return child_v;
      default: return null;
    }
  }
  
  public Lazy getChildDecSite(final int i) {
	  // No case exists for either child, so every index gives null.
	  switch (i) {
	  	default: return null;
	  }
  }

  // Number of children
  public final int getNumberOfChildren() {
    return 2;
  }

  // Attribute access functions
  public Lazy getSynthesized(final int i) {
    // Indexes the shared static table; an out-of-range i throws ArrayIndexOutOfBoundsException.
    return synthesizedAttributes[i];
  }

  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }

  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }

  public Lazy[][] getLocalTransInheritedAttributes(final int i) {
	  return localTransInheritedAttributes[i];
  }

  public Lazy[][] getChildTransInheritedAttributes(final int i) {
	  return childTransInheritedAttributes[i];
  }  
  
  public Lazy[] getLocalTransDecSites(final int i) {
	  return localTransDecSites[i];
  }

  public Lazy[] getChildTransDecSites(final int i) {
	  return childTransDecSites[i];
  }
  
  @Override
  public Node evalUndecorate(final DecoratedNode src) {
	  
	  // Keeps the original origin and child n as stored, but child v comes from the decorated
	  // node's lazily undecorated child rather than from this node's own field.
	  return new PnamedAST(this.origin, this.child_n,
	 		  src.childUndecoratedLazy(PnamedAST.i_v));
	  
  }

  /**
   * Paired with evalForward, which throws if it is ever reached.
   */
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production silver:core:namedAST erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }

  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }

  public Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }

  public boolean getLocalIsForward(final int i) { return localIsForward[i]; }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int i) {
	return occurs_local[i];
  }

  public String getName() {
    return "silver:core:namedAST";
  }
  
   	
  public NNamedAST duplicate(final Node forwardLink, final ConsCell forwardModelInheritedAttrs) {
  	NOriginInfo oi;
  	// Chooses the origin record. With a forward link, both this node and the link are recorded;
  	// without one, only this node is recorded. Both branches use SET_AT_NEW_OIT and the same
  	// forwardModelInheritedAttrs.
  	if(forwardLink != null) {
  		oi = new PoriginAndRedexOriginInfo(OriginsUtil.SET_AT_NEW_OIT, this, forwardModelInheritedAttrs, forwardLink, forwardModelInheritedAttrs, Boolean.valueOf(true));
  	} else {
  		oi = new PoriginOriginInfo(OriginsUtil.SET_AT_NEW_OIT, this, forwardModelInheritedAttrs, Boolean.valueOf(true));
  	}
  	// Child n is shared unforced, while v is forced and duplicated recursively with a null forward
  	// link. As a result, only this top node can carry the redex origin.
  	return new PnamedAST(oi, (Object)this.child_n, (Object)this.getChild_v().duplicate(null, forwardModelInheritedAttrs));
  }
  public NNamedAST updateOriginInfo(final NOriginInfo oi) {
    // Copies both children as stored, so replacing the origin never triggers their evaluation.
    return new PnamedAST(oi, this.child_n, this.child_v);
  }

  public final TypeRep getType() {
	try {
		// Forcing n here means getType evaluates both children. A failed unification or an
		// evaluation error surfaces as a TraceException naming child 'n'.
		if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_n()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch(SilverException e) {
		throw new TraceException("While constructing type of child 'n' of production 'silver:core:namedAST'", e);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:core:AST"), Reflection.getType(getChild_v()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch(SilverException e) {
		throw new TraceException("While constructing type of child 'v' of production 'silver:core:namedAST'", e);
	}
	// The result type is fixed; the two checks above only validate the children.
	return new BaseTypeRep("silver:core:NamedAST");
  }
  
  public final static RTTIManager.Prodleton<PnamedAST> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PnamedAST> {
	  public PnamedAST reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annoASTs) {
		  // This check only runs when the JVM has assertions enabled.
		  assert(annotationNames.length == annoASTs.length);
		  final TypeRep givenType = new BaseTypeRep("silver:core:NamedAST");
		  // Rejects a requested type that does not unify with NamedAST before any child is
		  // reified.
		  if (!TypeRep.unify(resultType, givenType))
			  throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + getName() + " AST.");
		  if (childASTs.length != getChildCount())
			  throw new SilverError("Production " + getName() + " expected " + getChildCount() + " child(ren), but got " + childASTs.length + ".");
		  // The expected list is empty, so any non-empty annotationNames fails the comparison
		  // below.
		  final String[] expectedAnnotationNames = new String [] {
		  };
		  if (!Arrays.equals(annotationNames, expectedAnnotationNames))
			  throw new SilverError("Production " + getName() + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		  Object c_n = null;
			  try {
				  // Each child is reified against its declared type. A failure is rewrapped with
				  // the child's name and index, so the error identifies n or v.
				  c_n = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[PnamedAST.i_n]);
			  }
			  catch (final SilverException se) {
				 throw new ChildReifyTraceException(getName(), "n", getChildCount(), PnamedAST.i_n, se);
			  }
		  Object c_v = null;
			  try {
				  c_v = Reflection.reify(rules, new BaseTypeRep("silver:core:AST"), childASTs[PnamedAST.i_v]);
			  }
			  catch (final SilverException se) {
				 throw new ChildReifyTraceException(getName(), "v", getChildCount(), PnamedAST.i_v, se);
			  }
		  // The origin points back to the source AST and rules, tagged as created by reification.
		  return new PnamedAST(new PoriginOriginInfo(OriginsUtil.SET_FROM_REIFICATION_OIT, origAST, rules, Boolean.valueOf(true)), c_n, c_v);
	}
	public PnamedAST constructDirect(final Object[] children, final Object[] annotations) {
		int i = 0;
		// Reads the children by position. annotations is ignored, and the node gets a null origin
		// through the two-argument constructor.
		Object c_n = children[i];
		i++;
		Object c_v = children[i];
		i++;
		i = 0;
		return new PnamedAST(c_n, c_v);
	}
	public String getName() { return "silver:core:namedAST"; }
	public RTTIManager.Nonterminalton<NNamedAST> getNonterminalton() { return NNamedAST.nonterminalton; }
	public String getTypeUnparse() { return "top::NamedAST ::= n::String v::AST "; }
	public int getChildCount() { return 2; };
	public int getAnnoCount() { return 0; };
  	public String[] getOccursInh() { return occurs_inh; }
	public String[] getChildTypes() { return childTypes; }
	public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  };

  public RTTIManager.Prodleton<PnamedAST> getProdleton() { return prodleton; }

  public static final NodeFactory<NNamedAST> factory = new Factory();
  public static final class Factory extends NodeFactory<NNamedAST> {
    public final NNamedAST invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Unlike constructDirect, this builds the origin from the caller's context.
      return new PnamedAST(originCtx.makeNewConstructionOrigin(true), 
          children[i_n],
          children[i_v]);
    }
    public final common.AppTypeRep getType() {
      // Curried type String -> AST -> NamedAST, built by applying a two-argument function
      // constructor first to the argument types and then to the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")), new BaseTypeRep("silver:core:NamedAST"));
    }
    public final String toString() {
      return "silver:core:namedAST";
    }
  }
}
