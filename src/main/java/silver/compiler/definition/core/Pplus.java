/*
 * Represents a binary plus expression node: two Expr operands around a Plus_t terminal, plus a
 * required location annotation. Children arrive as either values or thunks and are forced on first
 * access through the getChild_ methods, which cache the forced value. Static arrays indexed by
 * attribute numbers from Init hold the attribute equations shared by every instance, and
 * initProductionAttributeDefinitions fills them; slots it never sets stay null. Prodleton rebuilds
 * nodes from AST values (reify) or from raw arrays, and Factory builds them from child and
 * annotation arrays for reflective calls.
 */
package silver.compiler.definition.core;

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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;

// top::Expr ::= e1::Expr _G_1::Plus_t e2::Expr 
@SuppressWarnings("unused")public final class Pplus extends NExpr {

	
	
  /**
   * These positions match the constructor argument order, the getChild switches, the childASTs
   * positions checked in reify and the order constructDirect reads children in.
   */
  public static final int i_e1 = 0;
  public static final int i__G_1 = 1;
  public static final int i_e2 = 2;
  /**
   * Entries run in parallel with the child indices; index 1 is null because _G_1 is the terminal
   * child, not an Expr.
   */
  public static final String[] childTypes = new String[]{"silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr"};
  /**
   * Every local-attribute array below is allocated with this length, and getNameOfLocalAttr
   * indexes occurs_local with the same keys.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_plus;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Sized for Expr's inherited attributes, but hasForward returns false, so these forward
   * equations are not used by this production's own code.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];

  /**
   * Indexed by Init's synthesized-attribute numbers for Expr; only the slots assigned in
   * initProductionAttributeDefinitions are non-null, and getSynthesized returns null for the rest.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
  /**
   * The outer array has a row for each of the three children, but only e1 and e2 get rows, so
   * getChildInheritedAttributes(i__G_1) returns null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  static {
    childInheritedAttributes[i_e1] = new Lazy[NExpr.num_inh_attrs];
	
    childInheritedAttributes[i_e2] = new Lazy[NExpr.num_inh_attrs];
	
  }
  /**
   * Only the outer row per synthesized attribute is allocated for e1 and e2; the innermost arrays
   * are left null here.
   */
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
  static {
    childTransInheritedAttributes[i_e1] = new Lazy[NExpr.num_syn_attrs][];
    childTransInheritedAttributes[i_e2] = new Lazy[NExpr.num_syn_attrs][];
  }
  public static final Lazy[][] childTransDecSites = new Lazy[3][];
  static {
    childTransDecSites[i_e1] = new Lazy[NExpr.num_syn_attrs];
    childTransDecSites[i_e2] = new Lazy[NExpr.num_syn_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

  /**
   * One entry per child, each -1.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field holds whatever the constructor received, possibly an unevaluated thunk, until
   * the matching getter replaces it with the forced value.
   */
  private Object child_e1;
  private Object child__G_1;
  private Object child_e2;

  /**
   * Hands isUniqueInvocation and the location annotation to NExpr; the origin parameter is not
   * kept by this constructor.
   */
  public Pplus(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e1, final Object c__G_1, final Object c_e2, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);

    this.child_e1 = c_e1;
    this.child__G_1 = c__G_1;
    this.child_e2 = c_e2;

  }

  /**
   * Defaults isUniqueInvocation to false.
   */
  public Pplus(final NOriginInfo origin, final Object c_e1, final Object c__G_1, final Object c_e2, final Object a_silver_core_location) {
    this(origin, false, c_e1, c__G_1, c_e2, a_silver_core_location);
  }

  /**
   * Defaults origin to null.
   */
  public Pplus(final boolean isUniqueInvocation, final Object c_e1, final Object c__G_1, final Object c_e2, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_e1, c__G_1, c_e2, a_silver_core_location);
  }

  /**
   * Defaults both origin to null and isUniqueInvocation to false, the form used by reify,
   * constructDirect, Factory and evalUndecorate.
   */
  public Pplus(final Object c_e1, final Object c__G_1, final Object c_e2, final Object a_silver_core_location) {
    this(null, c_e1, c__G_1, c_e2, a_silver_core_location);
  }

  public final NExpr getChild_e1() {
    // Storing the result back means later calls pass an already forced value to Util.demand
    // instead of re-evaluating a thunk.
    final NExpr result = (NExpr) Util.demand(child_e1);
    child_e1 = result;
    return result;
  }

  public final TPlus_t getChild__G_1() {
    final TPlus_t result = (TPlus_t) Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }

  public final NExpr getChild_e2() {
    final NExpr result = (NExpr) Util.demand(child_e2);
    child_e2 = result;
    return result;
  }

  @Override
  public Object getChild(int index) {
    // Forces the child; any index outside 0 to 2 falls through to null.
    switch(index) {
      case 0: return this.getChild_e1();
      case 1: return this.getChild__G_1();
      case 2: return this.getChild_e2();
    }
    return null;
  }

  @Override
  public Object getChildLazy(int index) {
    // Returns the stored value without forcing it, so it may still be a thunk if no getter has
    // run.
    switch(index) {
      case 0: return child_e1;
      case 1: return child__G_1;
      case 2: return child_e2;
    }
    return null;
  }

  @Override
  public Lazy getChildDecSite(int index) {
    // The switch has no cases, so this returns null for every index.
    switch(index) {
    }
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  @Override
  public Lazy getSynthesized(int index)
  {
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(int key)
  {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(int key)
  {
    return childInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getLocalTransInheritedAttributes(int key)
  {
    return localTransInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getChildTransInheritedAttributes(int key)
  {
    return childTransInheritedAttributes[key];
  }

  @Override
  public Lazy[] getLocalTransDecSites(int key)
  {
    return localTransDecSites[key];
  }

  @Override
  public Lazy[] getChildTransDecSites(int key)
  {
    return childTransDecSites[key];
  }


  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Rebuilds the node from the undecorated forms of e1 and e2 taken from the decoration context,
    // reusing the stored terminal and location as they are.
    return new Pplus(context.childUndecoratedLazy(i_e1), child__G_1, context.childUndecoratedLazy(i_e2), this.anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    // Reached only if a caller ignores hasForward returning false.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:plus erroneously claimed to forward");

  }
  @Override
  public Lazy getForwardInheritedAttributes(final int index)
  {
    return forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(final int key)
  {
    return localAttributes[key];
  }
  @Override
  public Lazy getLocalDecSite(final int key)
  {
    return localDecSites[key];
  }
  @Override
  public boolean getLocalIsForward(final int key)
  {
    return localIsForward[key];
  }
  @Override
  public final int getNumberOfLocalAttrs()
  {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index)
  {
    return occurs_local[index];
  }

  @Override
  public String getName()
  {
    return "silver:compiler:definition:core:plus";
  }

  @Override
  public final TypeRep getType() {
    // top::Expr ::= e1::Expr _G_1::Plus_t e2::Expr 
    final TypeRep typerep_0 = new BaseTypeRep("silver:compiler:definition:core:Expr"); 
    // Calling getChild_e1 forces the child before its runtime type is unified with Expr; a failed
    // unification and any SilverException are both rethrown as a TraceException naming the child.
    try { 
      if (!TypeRep.unify(typerep_0, common.Reflection.getType(this.getChild_e1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e_0) {
      throw new common.exceptions.TraceException("While constructing type of child 'e1' of production 'silver:compiler:definition:core:plus'", e_0); 
    }
    final TypeRep typerep_1 = new BaseTypeRep("silver:compiler:definition:core:Plus_t"); 
    try { 
      if (!TypeRep.unify(typerep_1, common.Reflection.getType(this.getChild__G_1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e_0) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:plus'", e_0); 
    }
    final TypeRep typerep_2 = new BaseTypeRep("silver:compiler:definition:core:Expr"); 
    try { 
      if (!TypeRep.unify(typerep_2, common.Reflection.getType(this.getChild_e2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e_0) {
      throw new common.exceptions.TraceException("While constructing type of child 'e2' of production 'silver:compiler:definition:core:plus'", e_0); 
    }

    // The result type does not depend on the children; it is always Expr once all three checks
    // pass.
    TypeRep typerep = new BaseTypeRep("silver:compiler:definition:core:Expr"); 
    return typerep;
  }

  /**
   * Must run before any instance's attributes are evaluated, because every equation lives in the
   * shared static arrays it fills.
   */
  static void initProductionAttributeDefinitions() {
    
    // Unparse is e1's unparse appended to " + " appended to e2's unparse, through the String
    // Semigroup append; the inner append sits in a Thunk so it is only built when needed. For
    // example, operands unparsing to "a" and "b" give "a + b".
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(Pplus.i_e1, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" + "), context.childDecoratedSynthesizedLazy(Pplus.i_e2, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)}, null);
          }
        })}, null);
      }
    };
    // The typerep of the whole expression is taken from e1 alone; e2's typerep is not read here.
    synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(Pplus.i_e1).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
      }
    };
    // Both operands are told they are not the root expression.
    childInheritedAttributes[i_e1][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return false;
      }
    };
    childInheritedAttributes[i_e2][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return false;
      }
    };
  }

  

  // Handle reflective access (classtype.getProdleton())
  public RTTIManager.Prodleton<Pplus> getProdleton() {
    return prodleton;
  }
  /**
   * One shared Prodleton instance serves every Pplus through getProdleton.
   */
  public static final RTTIManager.Prodleton<Pplus> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<Pplus> {
    public Pplus reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs)
    {
      // This check only runs when Java assertions are enabled; the annotation-name comparison
      // below enforces the matching count in all cases.
      assert(annotationNames.length == annotationASTs.length);

      int ia_silver_core_location = 0;
      Object a_silver_core_location = null;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      // Unification may bind type variables in resultType to Expr; if the requested type cannot be
      // Expr, reify stops before touching any child.
      if (!TypeRep.unify(resultType, givenType))
      {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:plus AST.");
      }

      // Exactly three child ASTs are required, one per position from i_e1 to i__G_1 to i_e2.
      if (childASTs.length != 3) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:plus expected 3 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals requires the exact sequence, so the only accepted annotation list is the
      // single name silver:core:location; a missing, extra or differently named annotation is
      // rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:plus expected " + Util.namesToString(expectedAnnotationNames, "no") +
          " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      // Each child is reified against its expected type in order; a failure is wrapped with the
      // production name, the child name, the child count 3 and the failing index.
      Object c_e1 = null;
      try {
        c_e1 = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:plus", "e1", 3, 0, e);
      }
      Object c__G_1 = null;
      try {
        c__G_1 = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Plus_t"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:plus", "_G_1", 3, 1, e);
      }
      Object c_e2 = null;
      try {
        c_e2 = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:plus", "e2", 3, 2, e);
      }
      try {
        // Index 0 exists here because the name comparison above guaranteed exactly one annotation.
        a_silver_core_location = common.Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:plus", "silver:core:location", e);
      }
      // Uses the four-argument constructor, so the rebuilt node has no origin and is not a unique
      // invocation.
      return new Pplus(c_e1, c__G_1, c_e2, a_silver_core_location);
    }

    // Handle constructing node directly from children.
    public Pplus constructDirect(final Object[] children, final Object[] annos) {
      // Reads children from positions 0, 1 and 2, then resets the counter to read the location
      // from annos[0]; no lengths are checked, so shorter arrays raise
      // ArrayIndexOutOfBoundsException.
      int counter = 0;
      Object c_e1 = children[counter];
      counter++;
      Object c__G_1 = children[counter];
      counter++;
      Object c_e2 = children[counter];
      counter++;
      counter = 0;
      Object a_silver_core_location = annos[counter];
      counter++;
      return new Pplus(c_e1, c__G_1, c_e2, a_silver_core_location);
    }

    // Reflective access: Type information
    public String getName() {
      return "silver:compiler:definition:core:plus";
    }
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }
    public String getTypeUnparse() {
      // Shows the terminal child by its literal '+' instead of by its name _G_1.
      return "top::Expr ::= e1::Expr '+' e2::Expr ";
    }
    public int getChildCount() {
      return 3;
    }
    public int getAnnoCount() {
      // Matches the single location annotation that reify and constructDirect read.
      return 1;
    }
    public String[] getOccursInh() {
      return Pplus.occurs_inh;
    }
    public String[] getChildTypes() {
      return Pplus.childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return Pplus.childInheritedAttributes;
    }
  }

  // For use with FFI (reflection in silver)
  public static final NodeFactory<NExpr> factory = new Factory();
  /**
   * Builds nodes straight from positional arrays, with no type or count checks like those in
   * reify.
   */
  public static final class Factory extends NodeFactory<NExpr> {
    @Override
    public final NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The originCtx argument is not used; the node is built with no origin and
      // isUniqueInvocation false.
      return new Pplus(children[0], children[1], children[2], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Encodes a curried function type: a three-argument function with the named argument
      // location, applied in turn to Expr, Plus_t, Expr, Location and finally the result type
      // Expr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Plus_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:definition:core:plus";
    }
  }
}
