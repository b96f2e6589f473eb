/*
 * Defines the syntax-tree node for a production statement written as an antiquote token, a left
 * curly, an Expr and a right curly, with a location annotation. Children are kept as untyped
 * objects that may be thunks; the typed getters force them with Util.demand and cache the result.
 * Decorating this node always forwards to an error production statement carrying a single error
 * about $ProductionStmt appearing outside a quoted Silver literal. Attribute behaviour lives in
 * static tables shared by every instance, and initProductionAttributeDefinitions fills the unparse
 * slot. The nested Prodleton rebuilds instances from ASTs with shape checks, and Factory builds
 * them from plain arrays.
 */
package silver.compiler.extension.silverconstruction;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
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
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.PerrorProductionStmt;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.langutil.Perr;

@SuppressWarnings({"unused", "unchecked"})
final public class PantiquoteProductionStmt extends NProductionStmt {

  // Child index constants in constructor order (0 through 3), matching the switch cases in
  // getChild and getChildLazy; i_e (2) is how unparse and evalUndecorate reach the Expr child.
  public static final int i__G_3 = 0; 
  public static final int i__G_2 = 1; 
  public static final int i_e = 2; 
  public static final int i__G_0 = 3; 
  // Only index 2 names a nonterminal type; the three token positions hold null.
  public static final String[] childTypes = {
       null,
       null,
       "silver:compiler:definition:core:Expr",
       null}
;

  // The local attribute count from Init sizes every local table below, so all of them share one
  // indexing scheme.
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_silverconstruction_antiquoteProductionStmt;
  public static final String[] occurs_local = new String[num_local_attrs];
  // These tables are static, so one set of attribute definitions serves every instance of this
  // production.
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NProductionStmt.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NProductionStmt.num_syn_attrs];
  // One slot per child (four); only some slots are filled in the static block.
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[4][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[4][];
  static {
    // Only child slot 2 gets an inherited-attribute array, so getChildInheritedAttributes for
    // indexes 0, 1 or 3 returns null.
    childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
    // The translation-attribute tables for the Expr child are sized by its synthesized attribute
    // count, one entry per synthesized attribute.
    childTransInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
    childTransDecSites[2] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
  }
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

  // One entry per child, each -1.
  public static final int[] childInhContextTypeVars = {
       -1,
       -1,
       -1,
       -1}
;

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  // Each child field starts as whatever the constructor received, possibly an unevaluated thunk,
  // and is overwritten with the forced value the first time its getter runs.
  private Object childAntiquote;
  private Object childLCurly;
  private Object child_e;
  private Object childRCurly;

  public PantiquoteProductionStmt(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_antiquote, final Object c_lcurly, final Object c_e, final Object c_rcurly, final Object a_silver_core_location) {
    // Uniqueness and location go to the superclass; the four children stay in this class.
    super(isUniqueInvocation, a_silver_core_location);

    this.childAntiquote = c_antiquote;

    this.childLCurly = c_lcurly;

    this.child_e = c_e;

    this.childRCurly = c_rcurly;

  }

  // Convenience constructors chain down to the full one, defaulting the origin to null and
  // uniqueness to false.
  public PantiquoteProductionStmt(final NOriginInfo origin, final Object c_antiquote, final Object c_lcurly, final Object c_e, final Object c_rcurly, final Object a_silver_core_location) {
    this(origin, false, c_antiquote, c_lcurly, c_e, c_rcurly, a_silver_core_location);
  }
  public PantiquoteProductionStmt(final boolean isUniqueInvocation, final Object c_antiquote, final Object c_lcurly, final Object c_e, final Object c_rcurly, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_antiquote, c_lcurly, c_e, c_rcurly, a_silver_core_location);
  }
  public PantiquoteProductionStmt(final Object c_antiquote, final Object c_lcurly, final Object c_e, final Object c_rcurly, final Object a_silver_core_location) {
    this(null, c_antiquote, c_lcurly, c_e, c_rcurly, a_silver_core_location);
  }

  // Util.demand forces the stored value, and writing it back means later calls reuse it instead of
  // forcing again; a child of the wrong type fails at the cast.
  public final TAntiquoteProductionStmt_t getChild__G_3() {
    final TAntiquoteProductionStmt_t result = (TAntiquoteProductionStmt_t) Util.demand(childAntiquote);
    childAntiquote = result;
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

  // Forces the child at the index; any index outside 0 to 3 yields null instead of throwing.
  public Object getChild(final int index) {
    switch (index) {
      case 0:
        return getChild__G_3();
      case 1:
        return getChild__G_2();
      case 2:
        return getChild_e();
      case 3:
        return getChild__G_0();
      default:
        return null;
    }
  }

  // Returns the stored object without forcing it, so the caller may get a thunk or an already
  // evaluated value, depending on whether the typed getter has run.
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return childAntiquote;
      case 1:
        return childLCurly;
      case 2:
        return child_e;
      case 3:
        return childRCurly;
      default:
        return null;
    }
  }
  // No child has a decoration site here, so every index returns null.
  public common.Lazy getChildDecSite(int index) {
    switch (index) {

      default: return null;
    }
  }
  // Fixed at four, agreeing with childTypes, the index constants and the Prodleton child count.
  public final int getNumberOfChildren() {
    return 4;
  }
  // These accessors index straight into the shared static tables; a bad key surfaces as an array
  // index exception or a null entry.
  public common.Lazy getSynthesized(final int index){ return synthesizedAttributes[index]; }
  public common.Lazy[] getLocalInheritedAttributes(final int key){ return localInheritedAttributes[key]; }
  public common.Lazy[] getChildInheritedAttributes(final int key){ return childInheritedAttributes[key]; }
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key){ return localTransInheritedAttributes[key]; }
  public common.Lazy[][] getChildTransInheritedAttributes(final int key){ return childTransInheritedAttributes[key]; }
  public common.Lazy[] getLocalTransDecSites(final int key){ return localTransDecSites[key]; }
  public common.Lazy[] getChildTransDecSites(final int key){ return childTransDecSites[key]; }

  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Token children and the location are reused as stored, while the Expr child is taken from the
    // decorated context through childUndecoratedLazy, so the copy reflects the undecorated form of
    // that child.
    return new silver.compiler.extension.silverconstruction.PantiquoteProductionStmt(childAntiquote, childLCurly, context.childUndecoratedLazy(i_e), childRCurly, anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    return true;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    return new PerrorProductionStmt(
      false,
      new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // Pcons with ConsCell.nil as the tail gives a list of exactly one Perr message.
          return Pcons.invoke(new OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // The Perr gets a fresh construction origin from the context node; its location
              // thunk and the one below both read the location annotation of the term that was
              // decorated.
              return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                }
              }), new common.StringCatter("$ProductionStmt should not occur outside of quoted Silver Literal."));
            }
          }), ConsCell.nil);
        }
      }),
      new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // Casting the result of PgetTermThatWasDecorated to Alocation is what allows the
          // location annotation to be read.
          return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
        }
      })
    );
  }
  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public common.Lazy getLocal(final int key){ return localAttributes[key]; }
  public common.Lazy getLocalDecSite(final int key){ return localDecSites[key]; }
  public boolean getLocalIsForward(final int key){ return localIsForward[key]; }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }


  public String getName() {
    return "silver:compiler:extension:silverconstruction:antiquoteProductionStmt";
  }

  // Checks every child's runtime type against its expected type in index order, which also forces
  // all four children. Any unification failure or other SilverException is rethrown as a
  // TraceException naming the child.
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteProductionStmt_t"), common.Reflection.getType(getChild__G_3()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:silverconstruction:antiquoteProductionStmt'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), common.Reflection.getType(getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:silverconstruction:antiquoteProductionStmt'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_e()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:silverconstruction:antiquoteProductionStmt'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), common.Reflection.getType(getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:silverconstruction:antiquoteProductionStmt'", e);
    }

    // Reached only when all four children unify, and always reports ProductionStmt.
    return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }

  // Must run before any instance's unparse is demanded, or that slot is still null; the tables are
  // static, so a single call covers every instance.
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Wraps the Expr child's unparse in the literal prefix and a closing brace; an Expr
        // unparsing to "x" yields "$ProductionStmt{x}".
        return new common.StringCatter(new common.StringCatter("$ProductionStmt{"), new common.StringCatter((common.StringCatter)context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.StringCatter("}")));
      }
    };

  }

  // Runtime descriptor for this production, used to reify instances from ASTs and to report their
  // shape.
  public static final class Prodleton extends common.RTTIManager.Prodleton<PantiquoteProductionStmt> {
    public Prodleton() {}

    /**
     * Validation runs in a fixed order: result type, child count, annotation names, then each
     * child in index order, then the annotation; the first failure stops reification with a
     * SilverError or trace exception.
     */
    public PantiquoteProductionStmt reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This assertion only runs when the JVM has assertions enabled.
      assert annotationNames.length == annotationASTs.length;
      
      Object c_antiquote = null, c_lcurly = null, c_e = null, c_rcurly = null;
      Object a_silver_core_location = null;

      int ia_silver_core_location = 0;

      // Type unification
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      // Unification can bind type variables inside resultType, so a caller asking for a generic
      // type gets it resolved to ProductionStmt.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString()
            + " production silver:compiler:extension:silverconstruction:antiquoteProductionStmt AST.");
      }

      // Three child ASTs, for example, produce the message "expected 4 child(ren), but got 3.".
      if (childASTs.length != 4) {
        throw new SilverError("Production silver:compiler:extension:silverconstruction:antiquoteProductionStmt expected " + 4 + " child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals needs the same length and order, so a missing location or any extra
      // annotation is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:silverconstruction:antiquoteProductionStmt expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      // Reify children
      try {
        // Each child is reified against its expected type, and a failure is wrapped with the
        // production name, the child name, the child count (4) and the child's index.
        c_antiquote = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteProductionStmt_t"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteProductionStmt", "_G_3", 4, 0, e);
      }
      try {
        c_lcurly = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteProductionStmt", "_G_2", 4, 1, e);
      }
      try {
        c_e = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteProductionStmt", "e", 4, 2, e);
      }
      try {
        c_rcurly = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteProductionStmt", "_G_0", 4, 3, e);
      }

      // Reify annotations
      try {
        // The single annotation is reified as a Location and is read from position 0, which the
        // name check above guarantees exists.
        a_silver_core_location = common.Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteProductionStmt", "silver:core:location", e);
      }

      return new PantiquoteProductionStmt(c_antiquote, c_lcurly, c_e, c_rcurly, a_silver_core_location);}

    /**
     * Reads children 0 to 3 and annos[0] positionally with no length or type checks; arrays that
     * are too short raise an array index exception.
     */
    public PantiquoteProductionStmt constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_antiquote = children[counter];
      counter++;
      final Object c_lcurly = children[counter];
      counter++;
      final Object c_e = children[counter];
      counter++;
      final Object c_rcurly = children[counter];
      counter++;

      // The counter is reset because annotations are indexed separately from children.
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;

      return new PantiquoteProductionStmt(c_antiquote, c_lcurly, c_e, c_rcurly, a_silver_core_location);
    }

    public String getName() {
      return "silver:compiler:extension:silverconstruction:antiquoteProductionStmt";
    }

    public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
    }

    public String getTypeUnparse() {
      // Human-readable signature of the production.
      return "top::ProductionStmt ::= '$ProductionStmt' '{' e::Expr '}' ";
    }

    /**
     * Child and annotation counts agree with the arrays consumed by reify and constructDirect.
     */
    public int getChildCount() {
      return 4;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    public String[] getChildTypes() {
      return childTypes;
    }
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  public RTTIManager.Prodleton<PantiquoteProductionStmt> getProdleton() {
    return prodleton;
  }

  // Single shared descriptor instance returned by getProdleton.
  public final static RTTIManager.Prodleton<PantiquoteProductionStmt> prodleton = new Prodleton();

  // Shared factory that builds this production from argument arrays.
  public static final NodeFactory<NProductionStmt> factory = new Factory();

  public static final class Factory extends NodeFactory<NProductionStmt> {
    public Factory() {}

    public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Maps children 0 to 3 and annotation 0 directly onto the constructor, with no checks.
      return new PantiquoteProductionStmt(children[0], children[1], children[2], children[3], annotations[0]);
    }

    public final AppTypeRep getType() {
      // A curried function type: a four-argument function type with one named annotation,
      // "location", applied in turn to the four child types, then Location, then the
      // ProductionStmt result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteProductionStmt_t")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }

    public final String toString() {
      // Reports the full production name, matching getName on both the node and the Prodleton.
      return "silver:compiler:extension:silverconstruction:antiquoteProductionStmt";
    }
  }
}
