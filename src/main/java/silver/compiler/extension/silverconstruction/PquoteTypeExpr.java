/*
 * A tree node for an Expr production with four children: a keyword token, an opening brace, a
 * TypeExpr held as ast, and a closing brace. When the node is decorated it forwards to whatever
 * Ptranslate builds from the reflected form of the decorated ast child, using this term's
 * location. Its own synthesized unparse wraps the child's unparse in the quoting syntax. Children
 * are kept as unevaluated values and forced on first access, while the attribute tables are
 * static, so every instance shares them. Prodleton rebuilds nodes from reflected ASTs after
 * checking them, and Factory builds them from positional arrays.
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

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.metatranslation.Ptranslate;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pnew;
import silver.reflect.util.Preflect;

public final class PquoteTypeExpr extends NExpr {

  /**
   * Child positions are keyword 0, openBrace 1, ast 2 and closeBrace 3; getChild, getChildLazy,
   * reify's childASTs and constructDirect all depend on this order.
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_ast = 2;
  public static final int i__G_0 = 3;

  /**
   * Only slot 2 names a nonterminal type, which matches the static block giving
   * inherited-attribute arrays only to child 2.
   */
  public static final String[] childTypes = { 
      null,
      null,
      "silver:compiler:definition:type:syntax:TypeExpr",
      null
    };

  /**
   * This count comes from Init and sizes every local-attribute table below, so all of them must
   * agree on it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_silverconstruction_quoteTypeExpr;

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These tables are static and indexed by attribute number, so they are filled once per
   * production and read by every instance rather than held per node.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];

  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];

  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];

  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];

  public static final Lazy[][] childTransDecSites = new Lazy[4][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];

  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

  /**
   * There is one -1 entry for each of the four children.
   */
  public static final int[] childInhContextTypeVars = { -1,-1,-1,-1 };

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field holds either a deferred value or its forced result; the getters below
   * overwrite the field with the result once it is forced.
   */
  private Object child_keyword;
  private Object child_openBrace;
  private Object child_ast;
  private Object child_closeBrace;


  static {
    // Only the ast child gets inherited-attribute slots, sized by TypeExpr's inherited count;
    // slots 0, 1 and 3 stay null, so getChildInheritedAttributes returns null for them.
    childInheritedAttributes[2] = new Lazy[NTypeExpr.num_inh_attrs];

    // Slots for translation attributes on the ast child are sized by TypeExpr's
    // synthesized-attribute count, one entry for each such attribute.
    childTransInheritedAttributes[2] = new Lazy[NTypeExpr.num_syn_attrs][];

    childTransDecSites[2] = new Lazy[NTypeExpr.num_syn_attrs];

  }

  /**
   * The location and uniqueness flag go to the superclass, and the children are stored exactly as
   * given, without being forced.
   */
  public PquoteTypeExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_keyword, final Object c_openBrace, final Object c_ast, final Object c_closeBrace, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_keyword = c_keyword;
    this.child_openBrace = c_openBrace;
    this.child_ast = c_ast;
    this.child_closeBrace = c_closeBrace;
  }

  /**
   * The overloads below fill in isUniqueInvocation as false and origin as null where they are
   * omitted.
   */
  public PquoteTypeExpr(final NOriginInfo origin, final Object c_keyword, final Object c_openBrace, final Object c_ast, final Object c_closeBrace, final Object a_silver_core_location) {
    this(origin, false, c_keyword, c_openBrace, c_ast, c_closeBrace, a_silver_core_location);
  }

  public PquoteTypeExpr(final boolean isUniqueInvocation, final Object c_keyword, final Object c_openBrace, final Object c_ast, final Object c_closeBrace, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_keyword, c_openBrace, c_ast, c_closeBrace, a_silver_core_location);
  }

  public PquoteTypeExpr(final Object c_keyword, final Object c_openBrace, final Object c_ast, final Object c_closeBrace, final Object a_silver_core_location) {
    this(null, c_keyword, c_openBrace, c_ast, c_closeBrace, a_silver_core_location);
  }

  public final TSilverTypeExpr_t getChild__G_3() {
    // Util.demand forces a deferred value, and storing it back means later calls skip that work;
    // the cast fails if the child is not a TSilverTypeExpr_t.
    final TSilverTypeExpr_t result = (TSilverTypeExpr_t) Util.demand(this.child_keyword);
    this.child_keyword = result;
    return result;
  }

  public final TLCurly_t getChild__G_2() {
    final TLCurly_t result = (TLCurly_t) Util.demand(this.child_openBrace);
    this.child_openBrace = result;
    return result;
  }

  public final NTypeExpr getChild_ast() {
    final NTypeExpr result = (NTypeExpr) Util.demand(this.child_ast);
    this.child_ast = result;
    return result;
  }

  public final TRCurly_t getChild__G_0() {
    final TRCurly_t result = (TRCurly_t) Util.demand(this.child_closeBrace);
    this.child_closeBrace = result;
    return result;
  }

  /**
   * An index outside 0 to 3 returns null rather than throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case i__G_3:
      return this.getChild__G_3();
    case i__G_2:
      return this.getChild__G_2();
    case i_ast:
      return this.getChild_ast();
    case i__G_0:
      return this.getChild__G_0();
    default:
      return null;
    }
  }

  /**
   * Unlike getChild, this returns the stored object without forcing it, so a deferred child stays
   * deferred.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case i__G_3:
      return this.child_keyword;
    case i__G_2:
      return this.child_openBrace;
    case i_ast:
      return this.child_ast;
    case i__G_0:
      return this.child_closeBrace;
    default:
      return null;
    }
  }

  /**
   * No child has a decoration site here, so every index returns null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default:
      return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 4;
  }

  /**
   * The entry is null until initProductionAttributeDefinitions has run; this production defines
   * only the unparse slot itself.
   */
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

  /**
   * The keyword, braces and location are reused as stored, possibly still deferred, while the ast
   * child is replaced by the context's undecorated view of it.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PquoteTypeExpr(child_keyword, child_openBrace, context.childUndecoratedLazy(i_ast), child_closeBrace, anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    return true;
  }

  // Forwards to the translation of the reflected quoted type expression, at this term's location.
  @Override
  public Node evalForward(final DecoratedNode context) {
    // Nothing runs until Ptranslate forces its two deferred arguments: the location read from the
    // term that was decorated, and Preflect applied to Pnew of the decorated ast child. Each step
    // builds a fresh OriginContext from the same node.
    return Ptranslate.invoke(new OriginContext(context.getNode(), (OriginContext) null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // The cast to Alocation assumes the decorated term carries the location annotation, which
        // every constructor here supplies.
        return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), (OriginContext) null), context))).getAnno_silver_core_location();
      }
    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        return Preflect.invoke(new OriginContext(context.getNode(), (OriginContext) null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // Pnew is applied to the decorated child before Preflect sees it, so the term that
            // gets reflected is the one Pnew returns.
            return Util.uncheckedCast(Pnew.invoke(new OriginContext(context.getNode(), (OriginContext) null), context.childDecoratedLazy(i_ast)));
          }
        }));
      }
    }));
  }

  /**
   * This and the lookups below index the static tables without a bounds check, so a bad key throws
   * ArrayIndexOutOfBoundsException.
   */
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
    return "silver:compiler:extension:silverconstruction:quoteTypeExpr";
  }

  /**
   * Each child is forced and unified in turn with its declared type; the first mismatch raises
   * SilverInternalError, which is wrapped in a TraceException naming that child. When all four
   * unify, the result is always Expr.
   */
  @Override
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:silverconstruction:SilverTypeExpr_t"), Reflection.getType(this.getChild__G_3()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:silverconstruction:quoteTypeExpr'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(this.getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:silverconstruction:quoteTypeExpr'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_ast()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'ast' of production 'silver:compiler:extension:silverconstruction:quoteTypeExpr'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(this.getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:silverconstruction:quoteTypeExpr'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  /**
   * This must run before any node's unparse is requested, because getSynthesized returns null for
   * an empty slot.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy(){
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The ast child's unparse goes between the two literal pieces; for example, if the child
        // unparses to "Integer", the result is "Silver_TypeExpr {Integer}".
        return new StringCatter(new StringCatter("Silver_TypeExpr {"), new StringCatter((StringCatter) context.childDecorated(i_ast).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new StringCatter("}")));
      }
    };

  }

  /**
   * Runtime type metadata for this production, together with reconstruction of a node from
   * reflected AST pieces.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PquoteTypeExpr> {

    @Override
    public PquoteTypeExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This assert is checked only when assertions are enabled; the explicit name check below
      // enforces the count anyway.
      assert(annotationNames.length == annotationASTs.length);
      final int locationIndex = 0; 
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      // Unifying the requested type with Expr may bind type variables in resultType; if it fails,
      // a SilverError names both types.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:silverconstruction:quoteTypeExpr AST.");
      }
      // Exactly four child ASTs are accepted; for example, three gives "expected 4 child(ren), but
      // got 3."
      if(childASTs.length != 4) {
        throw new SilverError("Production silver:compiler:extension:silverconstruction:quoteTypeExpr expected 4 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // The names must match exactly, in count and order, so an empty array fails and is reported
      // as "none".
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:silverconstruction:quoteTypeExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_keyword = null;
      Object c_openBrace = null;
      Object c_ast = null;
      Object c_closeBrace = null;
      Object a_silver_core_location = null;
      // Children are reified in index order, each against its declared type; a failure is rethrown
      // with the child's name, the count 4 and its position.
      try {
        c_keyword = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:silverconstruction:SilverTypeExpr_t"), childASTs[0]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:quoteTypeExpr", "_G_3", 4, 0, e);
      }
      try {
        c_openBrace = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:quoteTypeExpr", "_G_2", 4, 1, e);
      }
      try {
        c_ast = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:quoteTypeExpr", "ast", 4, 2, e);
      }
      try {
        c_closeBrace = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:quoteTypeExpr", "_G_0", 4, 3, e);
      }
      try {
        // Index 0 is in range because the name check above has already forced exactly one
        // annotation.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:silverconstruction:quoteTypeExpr", "silver:core:location", e);
      }
      // This uses the five-argument constructor, so origin is null and isUniqueInvocation is
      // false.
      return new PquoteTypeExpr(c_keyword, c_openBrace, c_ast, c_closeBrace, a_silver_core_location);
    }

    @Override
    public PquoteTypeExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_keyword = children[counter];
      counter++;
      final Object c_openBrace = children[counter];
      counter++;
      final Object c_ast = children[counter];
      counter++;
      final Object c_closeBrace = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PquoteTypeExpr(c_keyword, c_openBrace, c_ast, c_closeBrace, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:silverconstruction:quoteTypeExpr";
    }

    /**
     * This links the production to the shared Expr nonterminal metadata.
     */
    @Override
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // The signature text shows the keyword, brace tokens and ast child in the same order as the
      // child indices.
      return "top::Expr ::= 'Silver_TypeExpr' '{' ast::TypeExpr '}' ";
    }

    @Override
    public int getChildCount() {
      return 4;
    }

    /**
     * The single annotation is silver:core:location, matching expectedAnnotationNames in reify.
     */
    @Override
    public int getAnnoCount() {
      return 1;
    }

    public String[] getOccursInh() {
      return occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<PquoteTypeExpr> getProdleton() {
    return prodleton;
  }

  /**
   * There is one shared Prodleton instance, which every node returns from getProdleton.
   */
  public final static RTTIManager.Prodleton<PquoteTypeExpr> prodleton = new PquoteTypeExpr.Prodleton();

  public final static NodeFactory<NExpr> factory = new Factory();

  /**
   * Factory builds the node directly from positional arrays: children 0 to 3 in index order and
   * annotations[0] as the location.
   */
  public static final class Factory extends NodeFactory<NExpr> {

    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PquoteTypeExpr(children[0], children[1], children[2], children[3], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // The curried type applies a four-argument function type with one named "location" argument
      // to the four child types and Location, ending in Expr as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] { "location" }), new BaseTypeRep("silver:compiler:extension:silverconstruction:SilverTypeExpr_t")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    /**
     * The printed form is the production's full name, the same one getName returns.
     */
    @Override
    public final String toString() {
      return "silver:compiler:extension:silverconstruction:quoteTypeExpr";
    }
  }
}
