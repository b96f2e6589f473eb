/*
 * Represents the Direction alternative written as the keywords 'right' 'to' 'left' as a tree node
 * with three keyword children. Its unparse is "right to left" and its reversed attribute is true.
 * Children are held as possibly lazy objects, forced on first typed access, and the field then
 * keeps the forced value. Attribute equations live in static tables shared by every instance, and
 * initProductionAttributeDefinitions fills the two synthesized slots before they are looked up.
 * The nested Prodleton rebuilds nodes from ASTs or plain child arrays, while Factory builds them
 * from a child array and reports the production's curried function type.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.concrete_syntax.TLeft_kwd;
import silver.compiler.definition.concrete_syntax.TRight_kwd;
import silver.compiler.definition.core.TTo_kwd;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Pp_silver_compiler_extension_autoattr_Threaded_sv_97_0 extends NDirection {
  // Constructor function
  public Pp_silver_compiler_extension_autoattr_Threaded_sv_97_0(final NOriginInfo origin, final boolean isUniqueInvocation, final Object aces, final Object ces, final Object des) {
    // Only the uniqueness flag goes to the superclass. The three children are kept in this class's
    // own fields in argument order: the first argument is the 'right' keyword, the second 'to' and
    // the third 'left'.
    super(isUniqueInvocation);
    this.childRight = aces;
    this.childTo = ces;
    this.childLeft = des;
  }
// Convenience constructors
  public Pp_silver_compiler_extension_autoattr_Threaded_sv_97_0(final NOriginInfo origin, final Object aces, final Object ces, final Object des) {
    // The delegating constructors default uniqueness to false and origin to null, and all of them
    // end in the primary constructor.
    this(origin, false, aces, ces, des);
  }
  public Pp_silver_compiler_extension_autoattr_Threaded_sv_97_0(boolean __unique,final Object aces, final Object ces, final Object des) {
    this(null, __unique, aces, ces, des);
  }
  public Pp_silver_compiler_extension_autoattr_Threaded_sv_97_0(final Object aces, final Object ces, final Object des) {
    this(null, aces, ces, des);
  }
  // Direct child accessors
  private Object childRight;
  public final TRight_kwd getChild__G_2 () {
    // Util.demand forces the stored value if it is still lazy. The cast then requires a right
    // keyword token and throws ClassCastException for anything else.
    final Object undecc = Util.demand(childRight);
    
    final TRight_kwd decc = (TRight_kwd) undecc;
    // Storing the forced value back lets later calls skip evaluation and return the same object.
    childRight = decc;
    return decc;
  }
  
  private Object childTo;
  public final TTo_kwd getChild__G_1 () {
    // Same force, cast and cache steps as the right child, here expecting a To_kwd token.
    final Object undecc = Util.demand(childTo);
    
    final TTo_kwd decc = (TTo_kwd) undecc;
    childTo = decc;
    return decc;
  }
  
  private Object childLeft;
  public final TLeft_kwd getChild__G_0 () {
    final Object undecc = Util.demand(childLeft);
    
    final TLeft_kwd decc = (TLeft_kwd) undecc;
    childLeft = decc;
    return decc;
  }
  
  // Indexed accessors (inefficient)
  @Override
  public Object getChild(final int i) {
    // Index 0 gives the 'right' child, 1 gives 'to' and 2 gives 'left', each forced through its
    // typed getter. Any other index, such as 3 or -1, yields null.
    switch (i) {
    case i__G_2: return getChild__G_2();
    case i__G_1: return getChild__G_1();
    case i__G_0: return getChild__G_0();
    default: return null;
     }
  }
  @Override
  public Object getChildLazy(final int i) {
    // Unlike getChild, this returns the field as stored: the unforced value until a typed getter
    // has run, and the forced token afterwards.
    switch (i) {
    case i__G_2: return childRight;
    case i__G_1: return childTo;
    case i__G_0: return childLeft;
    default: return null;
     }
  }
  @Override
  public Lazy getChildDecSite(final int i) {
    // No child has a declaration site here, so every index returns null.
    switch (i) {
    default: return null;
    }
  }
  
  public final int getNumberOfChildren() { return 3; }
  
  @Override
  public Lazy getSynthesized(final int index) {
    // The index goes straight into the shared static table. A slot never assigned by
    // initProductionAttributeDefinitions yields null, and an index at or beyond
    // NDirection.num_syn_attrs throws ArrayIndexOutOfBoundsException.
    return synthesizedAttributes[index];
  }
  // Inherited Accessors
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
   * No forwarding or rewriting happens, so undecorating returns this very node.
   */
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return this;
  }
  // Forward Accessors
  public boolean hasForward(){
    return false;
  }
  public Node evalForward(final DecoratedNode context) {
    // Reached only if a caller ignores hasForward returning false.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_97_0 erroneously claimed to forward");
  }
  
  public Lazy getForwardInheritedAttributes(final int key) {
    return forwardInheritedAttributes[key];
  }
  // Local Attributes
  public Lazy getLocal(final int key) {
    // Local tables are sized by num_local_attrs, so a key outside that range throws
    // ArrayIndexOutOfBoundsException.
    return localAttributes[key];
  }
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  
  public String getName() { return "silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_97_0"; }
  @Override
  public final TypeRep getType() {
    {
    try {
      // Each child is forced, its runtime type is fetched, and that type is unified against the
      // expected keyword type. A false result becomes an internal error.
      if (false == TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:Right_kwd"), common.Reflection.getType(this.getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      // The wrapping names the child, so a failed check shows which of the three children was
      // being examined.
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_97_0'", e);
    }
    }
    {
    try {
      if (false == TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:To_kwd"), common.Reflection.getType(this.getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_97_0'", e);
    }
    }
    {
    try {
      if (false == TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:Left_kwd"), common.Reflection.getType(this.getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_97_0'", e);
    }
    }
    // Reaching this return means all three children matched, so the node's type is plain Direction
    // with no type arguments.
    return new BaseTypeRep("silver:compiler:extension:autoattr:Direction");
  }
    
  /**
   * Writes into the static table shared by every instance, so one call covers all nodes of this
   * production. Calling it again just replaces the two Lazy objects.
   */
  static void initProductionAttributeDefinitions() {
      
    // The unparse equation ignores the node's children and always gives the fixed text.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_Direction] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
    
    final OriginContext originCtx = context.originCtx; // Originating location info
    return new StringCatter("right to left");
    }};
    // Marks this direction as reversed. The value is the same constant for every node.
    synthesizedAttributes[Init.silver_compiler_extension_autoattr_reversed__ON__silver_compiler_extension_autoattr_Direction] = new common.Lazy() { public final Object eval(final DecoratedNode context) {
    
    final OriginContext originCtx = context.originCtx; // Originating location info
    return true;
    }};
  }
  /**
   * Child positions follow source order rather than the numbering in the names: _G_2 ('right') is
   * position 0 and _G_0 ('left') is position 2.
   */
  public final static int i__G_2 = 0;
  public final static int i__G_1 = 1;
  public final static int i__G_0 = 2;
  
  /**
   * The local attribute count comes from Init and sizes every local table below. Before anything
   * is written, occurs_local holds nulls, localIsForward holds false and localInhContextTypeVars
   * holds zeros.
   */
  public final static int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_p_silver_compiler_extension_autoattr_Threaded_sv_97_0;
  public final static String[] childTypes = {null,
               null,
               null};
  public final static String[] occurs_local = new String[num_local_attrs];
  public final static common.Lazy[] forwardInheritedAttributes = new common.Lazy[NDirection.num_inh_attrs];
  public final static common.Lazy[] synthesizedAttributes = new common.Lazy[NDirection.num_syn_attrs];
  /**
   * Child tables have one row per child, three here, and each row stays null until filled
   * elsewhere.
   */
  public final static common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  public final static common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
  public final static common.Lazy[][] childTransDecSites = new common.Lazy[3][];
  public final static common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public final static common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public final static boolean[] localIsForward = new boolean[num_local_attrs];
  public final static common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public final static common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public final static common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * One entry of -1 per child, so the length matches the three children.
   */
  public final static int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
  public final static int[] localInhContextTypeVars = new int[num_local_attrs];
  
  // Prodleton for this class
  public static final common.RTTIManager.Prodleton<Pp_silver_compiler_extension_autoattr_Threaded_sv_97_0> prodleton = new Prodleton();
  /**
   * Runtime description of the production used for reflection, with prodleton holding the
   * instance.
   */
  public final static class Prodleton extends common.RTTIManager.Prodleton<Pp_silver_compiler_extension_autoattr_Threaded_sv_97_0> {
    // Reifies an AST with this production on top
    public Pp_silver_compiler_extension_autoattr_Threaded_sv_97_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The annotation names and annotation ASTs are parallel arrays, so their lengths must match.
      // This is checked only when Java assertions are enabled.
      assert(annotationNames.length == annotationASTs.length);
    
      // Check that our production was used here
        { final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:autoattr:Direction");
          // The requested result type must unify with Direction. Otherwise this production cannot
          // produce it, and reification stops with a SilverError.
          if (false == TypeRep.unify(resultType, givenType)) {
            throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_97_0 AST."); } }
      
      // Get the child(ren) of our AST
      if (childASTs.length != 3) {
        // The AST must carry exactly three children. For example, two children give the message
        // "expected 3 child(ren), but got 2."
        throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_97_0 expected 3 child(ren), but got " + childASTs.length + "."); }
      
      // Check that we know the set of annotations here. If we don't, this list will need updating.
      final String[] expectedAnnotationNames = new String[]{};
      // No annotations are expected, so only an empty annotationNames array passes this check.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_97_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
      
      final Object aces;
      try {
        // Children are reified in position order with the same rules, and the first failing child
        // stops the rest.
        aces = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:Right_kwd"), childASTs[i__G_2]); // reify child _G_2
      } catch (common.exceptions.SilverException e) { 
        // The trace exception records the production name, child name, child count and position,
        // so a nested failure can be located.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_97_0", "_G_2", 3, i__G_2, e);
      }
      final Object ces;
      try {
        ces = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:To_kwd"), childASTs[i__G_1]); // reify child _G_1
      } catch (common.exceptions.SilverException e) { 
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_97_0", "_G_1", 3, i__G_1, e);
      }
      final Object des;
      try {
        des = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:Left_kwd"), childASTs[i__G_0]); // reify child _G_0
      } catch (common.exceptions.SilverException e) { 
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_97_0", "_G_0", 3, i__G_0, e);
      }
      
      // The reified children go to the constructor in the same order they were read.
      return new Pp_silver_compiler_extension_autoattr_Threaded_sv_97_0(aces, ces, des);
    }
    
    // Invokes the constructor directly instead
    public Pp_silver_compiler_extension_autoattr_Threaded_sv_97_0 constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // counter walks the array from 0, so children must hold at least three entries in 'right',
      // 'to', 'left' order. Extra entries are ignored, fewer throw ArrayIndexOutOfBoundsException,
      // and annos is never read.
      final Object aces = children[counter];
      counter++;
      
      final Object ces = children[counter];
      counter++;
      
      final Object des = children[counter];
      counter++;
      
      // Check for annotations, if we need.
      counter = 0;
      
      // Construct this!
      return new Pp_silver_compiler_extension_autoattr_Threaded_sv_97_0(aces, ces, des);
    }
    
    // The canonical name of the production
    public String getName() {
      return "silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_97_0";
    }
    
    // Which nonterminal this returns
    public common.RTTIManager.Nonterminalton<NDirection> getNonterminalton() {
      return NDirection.nonterminalton;
    }
    
    // A string, containing the unparse of the reified class's type (no paren)
    public String getTypeUnparse() {
      // Readable signature of the production, showing the three keyword children in order.
      return " => top::Direction ::= 'right' 'to' 'left' ";
    }
    
    // For reification's sake.
    public int getChildCount() { return 3; }
    /**
     * Zero annotations, matching the empty list checked in reify.
     */
    public int getAnnoCount() { return 0; }
    public String[] getOccursInh() {
      return Pp_silver_compiler_extension_autoattr_Threaded_sv_97_0.occurs_inh;
    }
    public String[] getChildTypes() {
      return Pp_silver_compiler_extension_autoattr_Threaded_sv_97_0.childTypes;
    }
    public common.Lazy[][] getChildInheritedAttributes() {
      return Pp_silver_compiler_extension_autoattr_Threaded_sv_97_0.childInheritedAttributes;
    }
  }
  public common.RTTIManager.Prodleton<Pp_silver_compiler_extension_autoattr_Threaded_sv_97_0> getProdleton() {
    return prodleton;
  }
  public static final NodeFactory<NDirection> factory = new Factory();
  
  // Factory for this class
  public static final class Factory extends NodeFactory<NDirection> {
    /**
     * The origin context and annotations are not used, and the children are taken from fixed
     * positions 0, 1 and 2.
     */
    public final NDirection invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Pp_silver_compiler_extension_autoattr_Threaded_sv_97_0(children[0], children[1], children[2]);
    }
    public final AppTypeRep getType() {
      // Curried function type: a three-argument function with no named parameters, applied in turn
      // to Right_kwd, To_kwd and Left_kwd, giving Direction.
      return new AppTypeRep(
        new AppTypeRep(
          new AppTypeRep(
            new AppTypeRep(
              new FunctionTypeRep(3, new String[]{}),
            new BaseTypeRep("silver:compiler:definition:concrete_syntax:Right_kwd")),
          new BaseTypeRep("silver:compiler:definition:core:To_kwd")),
        new BaseTypeRep("silver:compiler:definition:concrete_syntax:Left_kwd")),
      new BaseTypeRep("silver:compiler:extension:autoattr:Direction"));
    }
    /**
     * Prints the full production name, the same string getName returns.
     */
    public final String toString() {
      return "silver:compiler:extension:autoattr:p_silver_compiler_extension_autoattr_Threaded_sv_97_0";
    }
  }
}
