/*
 * Represents the closing `return e;` statement of a do-notation body as a tree node. It holds
 * three lazily supplied children (return keyword, expression, semicolon) and a location
 * annotation. Behaviour lives in static tables that initProductionAttributeDefinitions fills once,
 * and every instance reads them through index-based accessors. The transform attribute rewrites
 * the statement into a call of silver:core:pure on the expression, and unparse prints it back as
 * source text. Prodleton rebuilds nodes from reflective ASTs after checking type, arity and
 * annotations, while Factory builds them straight from positional arrays.
 */
package silver.compiler.extension.do_notation;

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
import silver.compiler.definition.core.PmkStrFunctionInvocation;
import silver.compiler.definition.core.TReturn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Ord_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.util.treeset.Isilver_core_Monoid_silver_util_treeset_Set_a0;

public final class  PfinalReturnDoBody extends NDoBody {
/**
 * Child slots are keyword 0, expression 1 and semicolon 2, the same order used by getChild,
 * getChildLazy, the constructors, Factory and constructDirect.
 */
public static final int i__G_2 = 0;
public static final int i_e = 1;
public static final int i__G_0 = 2;
  /**
   * Only the Expr child at index 1 has a nonterminal type name recorded; the two terminal slots
   * hold null.
   */
  public static final String childTypes[] = new String[] {null,"silver:compiler:definition:core:Expr",null};
  /**
   * The local attribute count comes from Init, and every per-local array below is sized by it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_do_notation_finalReturnDoBody;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NDoBody.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NDoBody.num_syn_attrs];
  /**
   * There is one row per child, but the static block allocates only row 1, because the terminal
   * children take no inherited attributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
  public static final Lazy[][] childTransDecSites = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
// The Expr child's row is sized by NExpr's inherited-attribute count, while its
// translation-attribute rows and decoration sites are sized by NExpr's synthesized count.
childInheritedAttributes[1] = new Lazy[NExpr.num_inh_attrs];
childTransInheritedAttributes[1] = new Lazy[NExpr.num_syn_attrs][];
childTransDecSites[1] = new Lazy[NExpr.num_syn_attrs];
}
/**
 * Holds either the keyword terminal or a thunk that produces it, until the getter stores the
 * forced value here.
 */
private Object child_returnKwd;
// Forces the lazily supplied child and caches the result
public final TReturn_kwd getChild__G_2() {
  final TReturn_kwd result = (TReturn_kwd) Util.demand(child_returnKwd);
  child_returnKwd = (Object) result;
  return result;
}
private Object child_e;
/**
 * Uses the same force-and-cache pattern as the keyword getter, so the expression thunk is
 * evaluated at most once per node and later calls pass the stored NExpr back through Util.demand.
 */
public final NExpr getChild_e() {
  final NExpr result = (NExpr) Util.demand(child_e);
  child_e = (Object) result;
  return result;
}
private Object child_semi;
public final TSemi_t getChild__G_0() {
  final TSemi_t result = (TSemi_t) Util.demand(child_semi);
  child_semi = (Object) result;
  return result;
}

/**
 * Children are stored unforced. Only isUniqueInvocation and the location annotation go to the
 * NDoBody constructor.
 */
public PfinalReturnDoBody(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_returnKwd, final Object c_e, final Object c_semi, final Object a_silver_core_location) {
  super(isUniqueInvocation, a_silver_core_location);
  this.child_returnKwd = c_returnKwd;
  this.child_e = c_e;
  this.child_semi = c_semi;
}
/**
 * The shorter constructors supply defaults (false for isUniqueInvocation, null for origin) and
 * chain down to the full constructor.
 */
public PfinalReturnDoBody(final NOriginInfo origin, final Object c_returnKwd, final Object c_e, final Object c_semi, final Object a_silver_core_location) {
  this(origin, false, c_returnKwd, c_e, c_semi, a_silver_core_location);
}
public PfinalReturnDoBody(final boolean isUniqueInvocation, final Object c_returnKwd, final Object c_e, final Object c_semi, final Object a_silver_core_location) {
  this((NOriginInfo)null, isUniqueInvocation, c_returnKwd, c_e, c_semi, a_silver_core_location);
}
public PfinalReturnDoBody(final Object c_returnKwd, final Object c_e, final Object c_semi, final Object a_silver_core_location) {
  this((NOriginInfo)null, c_returnKwd, c_e, c_semi, a_silver_core_location);
}



  /**
   * Forces the requested child. An index outside 0–2 returns null instead of throwing.
   */
  public  Object getChild(final int index) {
    switch (index) {
      case 0: return getChild__G_2();
      case 1: return getChild_e();
      case 2: return getChild__G_0();
      default: return null;
    }
  }
  /**
   * Returns the stored child without forcing it, so the result may still be a thunk.
   */
  public  Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_returnKwd;
      case 1: return child_e;
      case 2: return child_semi;
      default: return null;
    }
  }
  public  Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }
  public final  int getNumberOfChildren(){ return 3; }
  public  Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  /**
   * The tables are static, so every instance of this production shares the same attribute
   * definitions. chName is a child or local index, for example 1 for e.
   */
  public  Lazy[] getLocalInheritedAttributes(final int chName) {
    return localInheritedAttributes[chName];
  }
  public  Lazy[] getChildInheritedAttributes(final int chName) {
    return childInheritedAttributes[chName];
  }
  public  Lazy[][] getLocalTransInheritedAttributes(final int chName) {
    return localTransInheritedAttributes[chName];
  }
  public  Lazy[][] getChildTransInheritedAttributes(final int chName) {
    return childTransInheritedAttributes[chName];
  }
  public  Lazy[] getLocalTransDecSites(final int chName) {
    return localTransDecSites[chName];
  }
  public  Lazy[] getChildTransDecSites(final int chName) {
    return childTransDecSites[chName];
  }
  /**
   * Rebuilds an undecorated node that reuses the stored terminals and location. The expression is
   * taken undecorated from the context, so no attribute values computed during decoration are
   * carried over.
   */
  public  Node evalUndecorate(final DecoratedNode context) {
    return new PfinalReturnDoBody(child_returnKwd, context.childUndecoratedLazy(i_e), child_semi, anno_silver_core_location);
  }
  /**
   * The production defines all of its attributes directly, so evalForward is never expected to
   * run.
   */
  public  boolean hasForward(){return false;}
  public  Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:do_notation:finalReturnDoBody erroneously claimed to forward");
  }
  public  Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }
  public  Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  public  Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }
  public  boolean getLocalIsForward(final int i) {
    return localIsForward[i];
  }
  public final  int getNumberOfLocalAttrs(){ return num_local_attrs; }
  public final  String getNameOfLocalAttr(final int i){ return occurs_local[i]; }
  public  String getName(){ return "silver:compiler:extension:do_notation:finalReturnDoBody"; }
  /**
   * Forces all three children in order and unifies each runtime type with its declared type. A
   * failure is wrapped with the child's name so the trace shows which child broke. If every check
   * passes, the result is DoBody.
   */
  public final  TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Return_kwd"), Reflection.getType(getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:do_notation:finalReturnDoBody'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:do_notation:finalReturnDoBody'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:do_notation:finalReturnDoBody'", e);
    }
    return new BaseTypeRep("silver:compiler:extension:do_notation:DoBody");
  }

  /**
   * Fills the shared synthesized table. It must run before any instance's attributes are demanded,
   * otherwise getSynthesized returns null entries.
   */
  static void initProductionAttributeDefinitions() {
    // silver:langutil:unparse
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          // Concatenates "return ", the unparse of e and ";". For example, if e unparses to "x",
          // the result is "return x;".
          return new StringCatter(new StringCatter("return "), new StringCatter((StringCatter) context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(";")));
      }
    };

    // silver:compiler:extension:do_notation:bindingFreeVars
    synthesizedAttributes[Init.silver_compiler_extension_do_notation_bindingFreeVars__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          // This statement binds no variables, so its free-variable set is the empty string set
          // taken from the Set monoid.
          return Util.uncheckedCast(new Isilver_core_Monoid_silver_util_treeset_Set_a0(new Isilver_core_Ord_String()).getMember_mempty());
      }
    };

    // silver:compiler:extension:do_notation:isApplicative
    synthesizedAttributes[Init.silver_compiler_extension_do_notation_isApplicative__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          // A bare return fits the applicative form, so the answer is always true, and the next
          // two attributes contribute no bindings and no expressions.
          return true;
      }
    };

    // silver:compiler:extension:do_notation:appBindings
    synthesizedAttributes[Init.silver_compiler_extension_do_notation_appBindings__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return common.ConsCell.nil;
      }
    };

    // silver:compiler:extension:do_notation:appExprs
    synthesizedAttributes[Init.silver_compiler_extension_do_notation_appExprs__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return common.ConsCell.nil;
      }
    };

    // silver:compiler:extension:do_notation:appResult
    synthesizedAttributes[Init.silver_compiler_extension_do_notation_appResult__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          // The applicative result is the expression itself with its decoration removed.
          return (silver.compiler.definition.core.NExpr) (Object) context.childDecorated(i_e).undecorate();
      }
    };

    // silver:compiler:extension:do_notation:transform
    synthesizedAttributes[Init.silver_compiler_extension_do_notation_transform__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          // Builds the expression pure(e) at the location of the term that was decorated. Both the
          // location thunk and the argument-list thunk are lazy, so neither is computed until the
          // call node needs it.
          return PmkStrFunctionInvocation.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
            }
         }), new StringCatter("silver:core:pure"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // Builds the one-element argument list [e] from the undecorated expression.
              return Pcons.invoke(new OriginContext(context.getNode(), null), Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), ConsCell.nil);
         }
         }));
      }
    };

    // silver:compiler:extension:do_notation:recBindings
    synthesizedAttributes[Init.silver_compiler_extension_do_notation_recBindings__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return common.ConsCell.nil;
      }
    };

    // silver:compiler:extension:do_notation:recBody
    synthesizedAttributes[Init.silver_compiler_extension_do_notation_recBody__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          // In the recursive form the body is the recRes value supplied by the parent, passed
          // through unchanged.
          return context.inherited(Init.silver_compiler_extension_do_notation_recRes__ON__silver_compiler_extension_do_notation_DoBody);
      }
    };

    // silver:compiler:extension:do_notation:mdoTransform
    synthesizedAttributes[Init.silver_compiler_extension_do_notation_mdoTransform__ON__silver_compiler_extension_do_notation_DoBody] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          // For mdo the final return needs no rewriting, so this node is returned undecorated as
          // it stands.
          return (silver.compiler.extension.do_notation.NDoBody) (Object) context.undecorate();
      }
    };

  }
/**
 * Runtime type information for this production, used when nodes are rebuilt reflectively.
 */
public static final class  Prodleton extends common.RTTIManager.Prodleton<PfinalReturnDoBody> {
  public PfinalReturnDoBody reify(final NAST origAST, final ConsCell attr_rules, final common.TypeRep resultType,
      final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // The checks run in order (result type, child count, then exact annotation names) before any
    // child is reified. Any mismatch raises SilverError naming the production.
    assert annotationNames.length == annotationASTs.length;
    int ia_silver_core_location = 0;
    TypeRep givenType;
    givenType = new BaseTypeRep("silver:compiler:extension:do_notation:DoBody");
    if (!TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:do_notation:finalReturnDoBody AST.");
    }
    if (childASTs.length != 3) {
      throw new common.exceptions.SilverError("Production silver:compiler:extension:do_notation:finalReturnDoBody expected 3 child(ren), but got " + childASTs.length + ".");
    }
    String[] expectedAnnotationNames = {"silver:core:location"};
    // Arrays.equals requires the same names in the same order, so only the single name
    // silver:core:location passes.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:compiler:extension:do_notation:finalReturnDoBody expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
    final Object child_returnKwd;
    try {
      // Each child is reified against its declared type. A failure is rethrown with the child's
      // name, the child count 3 and the child's index.
      child_returnKwd = Reflection.reify(attr_rules, new BaseTypeRep("silver:compiler:definition:core:Return_kwd"), childASTs[0]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:do_notation:finalReturnDoBody", "_G_2", 3, 0, e);
    }
    final Object child_e;
    try {
      child_e = Reflection.reify(attr_rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[1]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:do_notation:finalReturnDoBody", "e", 3, 1, e);
    }
    final Object child_semi;
    try {
      child_semi = Reflection.reify(attr_rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[2]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:do_notation:finalReturnDoBody", "_G_0", 3, 2, e);
    }
    final Object a_silver_core_location;
    try {
      // annotationASTs has exactly one element here, because the name check above required exactly
      // one annotation.
      a_silver_core_location = Reflection.reify(attr_rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
    } catch (SilverException e) {
      throw new AnnotationReifyTraceException("silver:compiler:extension:do_notation:finalReturnDoBody", "silver:core:location", e);
    }
    return new PfinalReturnDoBody(child_returnKwd, child_e, child_semi, a_silver_core_location);
  }
  /**
   * Reads the children in order (keyword, e, semicolon) and then one annotation, with no type
   * checks. counter is reset to 0 because annotations sit in a separate array.
   */
  public PfinalReturnDoBody constructDirect(Object[] children, Object[] annos) {
    int counter = 0;
    final Object child_returnKwd = children[counter];
    counter++;
    final Object child_e = children[counter];
    counter++;
    final Object child_semi = children[counter];
    counter++;
    counter = 0;
    final Object a_silver_core_location = annos[counter];
    counter++;
    return new PfinalReturnDoBody(child_returnKwd, child_e, child_semi, a_silver_core_location);
  }
  public  String getName(){ return "silver:compiler:extension:do_notation:finalReturnDoBody"; }
  public  RTTIManager.Nonterminalton<NDoBody> getNonterminalton() { return NDoBody.nonterminalton; }
  public String getTypeUnparse() {
    // Shows the production's signature as source text: a DoBody made of the return keyword, an
    // Expr and a semicolon.
    return "top::DoBody ::= 'return' e::Expr ';' ";
  }
  public int getChildCount() {
    return 3;
  }
  public int getAnnoCount() {
    return 1;
  }
  public String[] getOccursInh() {
    return PfinalReturnDoBody.occurs_inh;
  }
  public String[] getChildTypes() {
    return PfinalReturnDoBody.childTypes;
  }
  public Lazy[][] getChildInheritedAttributes() {
    return PfinalReturnDoBody.childInheritedAttributes;
  }
}
/**
 * Every instance returns the same shared Prodleton.
 */
public RTTIManager.Prodleton<PfinalReturnDoBody> getProdleton() { return prodleton; }
public static final RTTIManager.Prodleton<PfinalReturnDoBody> prodleton = new Prodleton();
public static final NodeFactory<NDoBody> factory = new Factory();
public static final class  Factory extends NodeFactory<NDoBody> {
  /**
   * Maps children[0..2] and annotations[0] positionally, in the same order as constructDirect.
   */
  public final  NDoBody invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return new PfinalReturnDoBody(children[0], children[1], children[2], annotations[0]);
  }
  public final  AppTypeRep getType() {
    // Builds a curried function type: three positional children plus a named location argument,
    // applied in turn to Return_kwd, Expr, Semi_t and Location, returning DoBody.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Return_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:do_notation:DoBody"));
  }
  public final  String toString() {
    return "silver:compiler:extension:do_notation:finalReturnDoBody";
  }
}
}
