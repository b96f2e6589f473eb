/*
 * Represents one tree node for the Name form `$name{ e }`, which holds an antiquote token, two
 * curly-brace terminals, an Expr child and a location annotation. Children are stored as possibly
 * unevaluated objects and forced on first access through the typed getters, which then cache the
 * forced value. Attribute behaviour lives in static Lazy tables shared by all instances:
 * initProductionAttributeDefinitions installs the unparse equation, and the indexed getters hand
 * table entries to the decoration machinery. The node forwards to a plain Name built from the
 * string "err". Prodleton and Factory rebuild nodes from ASTs or from positional arrays, checking
 * arity, annotation names and child types.
 */
package silver.compiler.extension.silverconstruction;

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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Pantiquote_name extends NName {

  /**
   * Child positions used by getChild, getChildLazy and context lookups. The numeric suffix in a
   * name does not give the position; the constant value does, so _G_3 is position 0 and e is
   * position 2.
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_e = 2;
  public static final int i__G_0 = 3;

  /**
   * Indexed by child position. Only the Expr child is a nonterminal and gets a type name; the
   * three terminal children are null.
   */
  public static final String[] childTypes = new String[] {
    null, // TAntiquote_name
    null, // TLCurly
    "silver:compiler:definition:core:Expr", // Expr
    null // TRCurly
  };

  /**
   * Local attribute count comes from the grammar's Init class, so every local table below is sized
   * to match it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_silverconstruction_antiquote_name;
  public static final String[] occurs_local = new String[Pantiquote_name.num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

  /**
   * Only child 2 (the Expr) gets an inherited-attribute table, because terminals carry no
   * inherited attributes; entries 0, 1 and 3 stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
    static {
    childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
  }
  /**
   * For the Expr child, one slot per synthesized attribute of NExpr, each holding a row of
   * translation-inherited equations.
   */
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
  static {
    childTransInheritedAttributes[2] = new Lazy[NExpr.num_syn_attrs][];
  }
  public static final Lazy[][] childTransDecSites = new Lazy[4][];
  static {
    childTransDecSites[2] = new Lazy[NExpr.num_syn_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

  /**
   * One entry per child; -1 at every position means no child takes its inherited set from a
   * context type variable.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Each child field may hold a thunk until its getter runs, after which it holds the forced
   * value.
   */
  private Object childAntiquoteName;
  private Object childLCurly;
  private Object child_e;
  private Object childRCurly;

  /**
   * Main constructor that the other three delegate to; passes the uniqueness flag and location
   * annotation to NName and stores the four children unevaluated.
   */
  public Pantiquote_name(final NOriginInfo origin, final boolean isUniqueInvocation, final Object _childAntiquoteName, final Object _childLCurly, final Object _child_e, final Object _childRCurly, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);

    this.childAntiquoteName = _childAntiquoteName;
    this.childLCurly = _childLCurly;
    this.child_e = _child_e;
    this.childRCurly = _childRCurly;
  }
  /**
   * Defaults isUniqueInvocation to false.
   */
  public Pantiquote_name(final NOriginInfo origin, final Object _childAntiquoteName, final Object _childLCurly, final Object _child_e, final Object _childRCurly, final Object a_silver_core_location) {
    this(origin, false, _childAntiquoteName, _childLCurly, _child_e, _childRCurly, a_silver_core_location);
  }
  /**
   * Supplies a null origin.
   */
  public Pantiquote_name(final boolean isUniqueInvocation, final Object _childAntiquoteName, final Object _childLCurly, final Object _child_e, final Object _childRCurly, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, _childAntiquoteName, _childLCurly, _child_e, _childRCurly, a_silver_core_location);
  }
  /**
   * Supplies a null origin and a false uniqueness flag through the chain of constructors above.
   */
  public Pantiquote_name(final Object _childAntiquoteName, final Object _childLCurly, final Object _child_e, final Object _childRCurly, final Object a_silver_core_location) {
    this(null, _childAntiquoteName, _childLCurly, _child_e, _childRCurly, a_silver_core_location);
  }
  /**
   * Util.demand forces a thunk if one is stored, and writing the result back means later calls
   * skip evaluation. The same pattern is used for each child getter.
   */
  public final TAntiquote_name_t getChild__G_3() {
    final TAntiquote_name_t result = (TAntiquote_name_t) Util.demand(childAntiquoteName);
    childAntiquoteName = result;
    return result;
  }
  public final TLCurly_t getChild__G_2() {
    final TLCurly_t result = (TLCurly_t) Util.demand(childLCurly);
    childLCurly = result;
    return result;
  }
  public final NExpr getChild_e() {
    final NExpr result = (NExpr) Util.demand(child_e);
    child_e = result;
    return result;
  }
  public final TRCurly_t getChild__G_0() {
    final TRCurly_t result = (TRCurly_t) Util.demand(childRCurly);
    childRCurly = result;
    return result;
  }

  /**
   * Forces and returns the child at the given position; any index outside 0 to 3 yields null
   * instead of throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild__G_3();
      case 1: return getChild__G_2();
      case 2: return getChild_e();
      case 3: return getChild__G_0();
      default: return null;
    }
  }

  /**
   * Returns the stored child without forcing it, so callers can pass a thunk along without
   * evaluating it.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.childAntiquoteName;
      case 1: return this.childLCurly;
      case 2: return this.child_e;
      case 3: return this.childRCurly;
      default: return null;
    }
  }
  /**
   * No child has a decoration site, so every index returns null.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null; //note: NOT an error.
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 4;
  }

  /**
   * Looks up the shared static table by attribute index; an entry stays null unless
   * initProductionAttributeDefinitions set it.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  
  public Lazy[] getLocalInheritedAttributes(int key) {
    return localInheritedAttributes[key];
  }
  
  public Lazy[] getChildInheritedAttributes(int key) {
    return childInheritedAttributes[key];
  }
  
  public Lazy[][] getLocalTransInheritedAttributes(int key) {
    return localTransInheritedAttributes[key];
  }
  
  public Lazy[][] getChildTransInheritedAttributes(int key) {
    return childTransInheritedAttributes[key];
  }
  
  public Lazy[] getLocalTransDecSites(int key) {
    return localTransDecSites[key];
  }
  
  public Lazy[] getChildTransDecSites(int key) {
    return childTransDecSites[key];
  }

  
  /**
   * Rebuilds an undecorated copy: the three terminals and the location are reused as stored, while
   * the Expr child is taken from the decorated context so it reflects that context's undecorated
   * child.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new Pantiquote_name(
      childAntiquoteName,
      childLCurly,
            context.childUndecoratedLazy(i_e),
      childRCurly,
    anno_silver_core_location);
  }

  /**
   * Always true, so decoration falls back to evalForward for attributes this production does not
   * define.
   */
  @Override
  public boolean hasForward() {
    return true;
  }

  /**
   * Forwards to a core Name node whose text is "err".
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    return silver.compiler.definition.core.Pname.invoke( new OriginContext(context.getNode(), null)
          , new common.StringCatter("err")
          , new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
              // The location is wrapped in a thunk, so it is read from the decorated term only
              // when the forwarded Name's location is demanded.
              public final Object eval() {
                // Casts the term that was decorated to an annotated node and reads its location
                // annotation.
                return ((silver.core.Alocation)Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke( new OriginContext(context.getNode(), null)
                      , context))).getAnno_silver_core_location();
              }
            })
          );
  }
  
  /**
   * Indexed by inherited attribute; entries are null unless set.
   */
  public Lazy getForwardInheritedAttributes(int index) {
    return forwardInheritedAttributes[index];
  }
  
  /**
   * Indexed by local attribute number.
   */
  public Lazy getLocal(int key) {
    return localAttributes[key];
  }
  
  public Lazy getLocalDecSite(int key) {
    return localDecSites[key];
  }
  
  /**
   * True marks a local that stands for the forward.
   */
  public boolean getLocalIsForward(int key) {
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

  public String getName() {
    return "silver:compiler:extension:silverconstruction:antiquote_name";
  }

  /**
   * Checks each forced child against its declared type in child order and returns Name. A failed
   * unification becomes an internal error, and any Silver exception is wrapped in a TraceException
   * naming the failing child.
   */
  @Override
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:silverconstruction:Antiquote_name_t"), Reflection.getType(getChild__G_3()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:silverconstruction:antiquote_name'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:silverconstruction:antiquote_name'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:silverconstruction:antiquote_name'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:silverconstruction:antiquote_name'", e);
    }
    // The production always builds a Name, whatever the children are.
    return new BaseTypeRep("silver:compiler:definition:core:Name");
  }

  /**
   * Fills the shared synthesized table. This must run before any node is decorated, since
   * getSynthesized returns whatever is in the table.
   */
  static void initProductionAttributeDefinitions() {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name] = new Lazy() { public Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
            // Concatenates "$name{", the Expr child's own unparse and "}". For example, if e
            // unparses as x the result is $name{x}.
            return new common.StringCatter(new common.StringCatter("$name{"),new common.StringCatter((common.StringCatter)context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr),new common.StringCatter("}")));
          }
        };
  }

  /**
   * Single shared Prodleton instance, also returned by getProdleton on every node.
   */
  public static final RTTIManager.Prodleton<Pantiquote_name> prodleton = new Prodleton();

  public static final class Prodleton extends common.RTTIManager.Prodleton<Pantiquote_name> {
    @SuppressWarnings("unchecked")
    public Pantiquote_name reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The names and ASTs arrays are parallel, so the location's AST sits at the same position as
      // its name.
      assert annotationNames.length == annotationASTs.length;

      final int ia_silver_core_location = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Name");
      // Unifies the requested type with Name; if they do not unify, for example when an Expr was
      // requested, reify stops before touching any child.
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:silverconstruction:antiquote_name AST.");
      // Exactly four child ASTs are required, one for each position in getTypeUnparse.
      if (childASTs.length != 4)
        throw new SilverError("Production silver:compiler:extension:silverconstruction:antiquote_name expected 4 child(ren), but got " + childASTs.length + ".");

      final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
      // The annotation list must be exactly the single location name; an empty list or any extra
      // annotation fails here.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:extension:silverconstruction:antiquote_name expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

  // Each child is reified in position order, and the first failure aborts. The trace exception
  // records the child name, the arity of 4 and the position.
  final Object cAntiquoteName , cLCurly , c_e , cRCurly , a_silver_core_location ;
  
      try {
        cAntiquoteName = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:silverconstruction:Antiquote_name_t"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquote_name", "_G_3", 4, 0, e);
      }
      
      try {
        cLCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquote_name", "_G_2", 4, 1, e);
      }
      
      try {
        // The Expr child is reified against Expr, the one nonterminal child.
        c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquote_name", "e", 4, 2, e);
      }
      
      try {
        cRCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquote_name", "_G_0", 4, 3, e);
      }
      
      try {
        // Position 0 is safe here because the equality check above guarantees exactly one
        // annotation.
        a_silver_core_location = Reflection.<Object>reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:silverconstruction:antiquote_name", "silver:core:location", e);
      }
      

      // Uses the shortest constructor, so origin is null and isUniqueInvocation is false.
      return new Pantiquote_name(cAntiquoteName, cLCurly, c_e, cRCurly, a_silver_core_location);
    }
    
    /**
     * Reads children strictly in positional order 0 to 3; the arrays must hold at least four
     * children and one annotation, or an index exception follows.
     */
    public Pantiquote_name constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object cAntiquoteName = children[counter];
      counter++;
      final Object cLCurly = children[counter];
      counter++;
      final Object c_e = children[counter];
      counter++;
      final Object cRCurly = children[counter];
      counter++;
      
      // The counter is reset because annotations are indexed from zero in their own array.
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new Pantiquote_name(cAntiquoteName, cLCurly, c_e, cRCurly, a_silver_core_location);
    }
    
    public String getName() {
      return "silver:compiler:extension:silverconstruction:antiquote_name";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NName> getNonterminalton() {
      return NName.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Readable signature shown to users, matching the four-child order and the Name result.
      return "top::Name ::= '$name' '{' e::Expr '}' ";
    }

    /**
     * Child and annotation counts agree with the arity and annotation checks in reify.
     */
    @Override
    public int getChildCount() {
      return 4;
    }

    @Override
    public int getAnnoCount() {
      return 1;
    }

    /**
     * occurs_inh is inherited from NName rather than defined here.
     */
    public String[] getOccursInh() {
      return occurs_inh;
    }

    public String[] getChildTypes() {
      return childTypes;
    }

    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  /**
   * Every instance returns the same static Prodleton.
   */
  public common.RTTIManager.Prodleton<Pantiquote_name> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NName> factory = new Factory();

  public static final class Factory extends NodeFactory<NName> {
    @SuppressWarnings("unchecked")
    public final NName invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children are taken by fixed position (token, {, Expr, }) and annotations[0] is the
      // location. The originCtx argument is not forwarded, so the node gets the constructor's null
      // origin.
      return new Pantiquote_name(children[0], children[1], children[2], children[3], annotations[0]);
    }

    /**
     * Curried type: a four-argument function with a location annotation, applied in turn to the
     * four child types and Location, yielding Name.
     */
    @Override
    public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:silverconstruction:Antiquote_name_t"))
         , new BaseTypeRep("silver:compiler:definition:core:LCurly_t"))
         , new BaseTypeRep("silver:compiler:definition:core:Expr"))
         , new BaseTypeRep("silver:compiler:definition:core:RCurly_t"))
         , new BaseTypeRep("silver:core:Location"))
         , new BaseTypeRep("silver:compiler:definition:core:Name")); }
    /**
     * Prints the fully qualified production name, the same string getName returns.
     */
    @Override
    public final String toString() {
      return "silver:compiler:extension:silverconstruction:antiquote_name";
    }
  }

}
