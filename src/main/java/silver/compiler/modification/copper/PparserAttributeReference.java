/*
 * Implements the Expr production that refers to a parser attribute through one child, a decorated
 * QName. Attribute equations are stored in static tables shared by every instance and are filled
 * by initProductionAttributeDefinitions. Each node evaluates an equation against its own
 * DecoratedNode context. The child is held lazily until getChild_q first forces it. Prodleton
 * rebuilds nodes from reflected ASTs after checking their shape, and Factory builds them from
 * plain child and annotation arrays. Undecorating turns the node into a PbaseExpr over the same
 * child.
 */
package silver.compiler.modification.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;

import java.util.Arrays;

import silver.compiler.definition.concrete_syntax.ast.PmakeCopperName;
import silver.compiler.definition.core.CAfreeVars;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PbaseExpr;
import silver.core.Alocation;
import silver.core.Isilver_core_Ord_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.langutil.CAerrors;
import silver.util.treeset.PfromList;

public final class PparserAttributeReference extends NExpr {
  /**
   * Position of the only child, q. It is used by the getChild switches, the childDecorated lookups
   * in the equations and the reify code.
   */
  public static final int i_q = 0;

  /**
   * Holds one entry per child, and the entry for q is null.
   */
  public static final String[] childTypes = {null};

  /**
   * The local attribute count comes from Init and sizes every local table below, so all of those
   * tables share one index space.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_parserAttributeReference;

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These tables are static, so every instance of the production shares the same equations. Slots
   * stay null until initialization code stores a Lazy in them.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];

  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];

  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

  /**
   * The outer index of each child table is the child position, and only position 0 exists.
   */
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];

  public static final Lazy[][] childTransDecSites = new Lazy[1][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];

  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = {-1};

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Child q is a QName, so its inherited table is sized by QName's inherited count. Its
    // translation tables are sized by QName's synthesized count.
    childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[NQName.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NQName.num_syn_attrs];
  }

  /**
   * Holds either an unevaluated value or, after getChild_q has run, the demanded DecoratedNode
   * itself.
   */
  private Object child_q;

  /**
   * The origin and isUniqueInvocation arguments are not passed on. Only the location reaches the
   * superclass, along with a fixed true.
   */
  public PparserAttributeReference(final NOriginInfo origin, final boolean isUniqueInvocation, final Object q, final Object location) {
	super(true, location);

	this.child_q = q;
  }

  /**
   * The shorter constructors chain to this one, defaulting origin to null and isUniqueInvocation
   * to false.
   */
  public PparserAttributeReference(final NOriginInfo origin, final Object q, final Object location) {
    this(origin, false, q, location);
  }

  public PparserAttributeReference(final boolean isUniqueInvocation, final Object q, final Object location) {
    this(null, isUniqueInvocation, q, location);
  }

  public PparserAttributeReference(final Object q, final Object location) {
    this(null, q, location);
  }

  /**
   * Util.demand forces the stored value, and writing the result back means later calls skip
   * evaluation. The cast requires the child to evaluate to a DecoratedNode.
   */
  public final DecoratedNode getChild_q() {
    final DecoratedNode result = (DecoratedNode)Util.demand(this.child_q);
    this.child_q = result;

    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return this.getChild_q();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.child_q;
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
  public Node evalUndecorate(final DecoratedNode context) {
    return new PbaseExpr(false, Thunk.<Object>transformUndecorate(context.childDecoratedLazy(PparserAttributeReference.i_q)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
      }
    }
    ));

  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:copper:parserAttributeReference erroneously claimed to forward");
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
    return "silver:compiler:modification:copper:parserAttributeReference";
  }

  @Override
  public final TypeRep getType() {

    try {
      if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(this.getChild_q()))) {
      throw new common.exceptions.SilverInternalError("Unification failed.");
      }

    } catch(final common.exceptions.SilverException s) {
      throw new common.exceptions.TraceException("While constructing type of child 'q' of production 'silver:compiler:modification:copper:parserAttributeReference'", s);
    }

    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  /**
   * Installs this production's equations into synthesizedAttributes. Each Lazy is evaluated later
   * with the DecoratedNode of a particular tree node as its context.
   */
  static void initProductionAttributeDefinitions() {
    // The unparse text is the child QName's unparse, unchanged.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      final OriginContext origin = context.originCtx;
      return context.childDecorated(i_q).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
      
    }
    };
    // freeVars is a collection attribute. A CAfreeVars is created only if the slot is empty, so an
    // existing collection object is reused, and setBase then installs this production's base
    // value.
    if (PparserAttributeReference.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
      PparserAttributeReference.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
    }
    ((CollectionAttribute)PparserAttributeReference.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).
    setBase(new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      final OriginContext origin = context.originCtx;
      // The base is a set built from a one-element list holding the child's name, ordered by the
      // String Ord instance. A reference to x therefore gives the set {x}.
      return PfromList.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Ord_String(), new Thunk<Object>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          return Pcons.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_q, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), common.ConsCell.nil);
        }
      }));
      
    }
    });
    // errors follows the same pattern as freeVars: the collection object is created only when the
    // slot is empty, and the base is set below.
    if (PparserAttributeReference.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      PparserAttributeReference.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    // Parser attributes may only be referenced where the block context permits actions
    ((CollectionAttribute)PparserAttributeReference.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).
    setBase(new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      final OriginContext origin = context.originCtx;
      // Decorates the inherited frame and reads its permitActions flag. If it is true the base is
      // the empty list. If it is false the base is a one-element list holding an err at this
      // node's location.
      return (((Boolean)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr)).decorate(context, null, null, null).synthesized(Init.silver_compiler_modification_copper_permitActions__ON__silver_compiler_definition_core_BlockContext)).booleanValue()) ? common.ConsCell.nil : Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          return new silver.langutil.Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
            }
          }
          ), new common.StringCatter("References to parser attributes can only be made in action blocks"));
          
        }
      }), common.ConsCell.nil);
      
    }
    });
    // The type comes from what the child name looks up to. Its typeScheme is decorated with this
    // node as context, and the monoType of that PolyType becomes this expression's typerep.
    PparserAttributeReference.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      final OriginContext origin = context.originCtx;
      return ((Decorable)((DecoratedNode)context.childDecorated(i_q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, null, null, null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType);
      
    }
    };
    // Builds the Java text (N == null? (T)common.Util.error("Uninitialized parser attribute n") :
    // N). Here N is the Copper name made from the looked-up fullName, T is the transType of this
    // node's typerep, and n is the child's short name.
    PparserAttributeReference.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      final OriginContext origin = context.originCtx;
      // The Copper name is computed in two separate places, once for the null test and once for
      // the value branch. Both come from the same lookupValue fullName.
      return new common.StringCatter(new common.StringCatter("("), new common.StringCatter(PmakeCopperName.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          return ((DecoratedNode)context.childDecorated(i_q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
        }
      })), new common.StringCatter(new common.StringCatter(" == null? ("), new common.StringCatter(((common.StringCatter)((Decorable)context.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr)).decorate(context, null, null, null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type)), new common.StringCatter(new common.StringCatter(")common.Util.error(\"Uninitialized parser attribute "), new common.StringCatter(((common.StringCatter)context.childDecorated(i_q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName)), new common.StringCatter(new common.StringCatter("\") : "), new common.StringCatter(PmakeCopperName.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          return ((DecoratedNode)context.childDecorated(i_q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
        }
      })), new common.StringCatter(")")))))))));
      
    }
    };
    // The lazy translation is exactly the eager translation string, with no extra wrapping.
    PparserAttributeReference.synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_lazyTranslation__ON__silver_compiler_definition_core_Expr] = new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      final OriginContext origin = context.originCtx;
      return context.synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr);
      
    }
    };
    // The substitution passes through unchanged, downSubst to upSubst, so this production adds no
    // type constraints of its own.
    PparserAttributeReference.synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
    @Override
    public final Object eval(final DecoratedNode context) {
      final OriginContext origin = context.originCtx;
      return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
      
    }
    };
    
  }

  public static final RTTIManager.Prodleton<PparserAttributeReference> prodleton = new Prodleton();

  /**
   * Rebuilds a node from a reflected AST. It checks the result type, the child count and the
   * annotation names before reifying anything, and each mismatch throws a SilverError that names
   * the production.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PparserAttributeReference> {
    @Override
    public PparserAttributeReference reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;

      // The location annotation is at index 0 because it is the only annotation this production
      // expects.
      final int locationIndex = 0;

      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      // The requested type must unify with Expr. The check is needed because reify can be asked
      // for any type.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:parserAttributeReference AST.");
      }

      if (childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:parserAttributeReference expected " + 1 + " child(ren), but got " + childASTs.length + ".");
      }

      // Arrays.equals demands exactly this one name in this position, so a missing or extra
      // annotation is rejected.
      final String[] expectedAnnotationNames = {"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:parserAttributeReference expected "
           + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), " 
           + "but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }

      Object q = null;
      Object location;
      try {
        // The child is reified as Decorated QName, matching the type that getType checks. Failures
        // are rethrown with the child's name, its count and its index.
        q = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[PparserAttributeReference.i_q]);
        location = null;
      } catch(final common.exceptions.SilverException s) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:parserAttributeReference", "q", 1, PparserAttributeReference.i_q, s);
      }
      try {
      // Reifying the location comes second, and its failures are reported as annotation errors,
      // not child errors.
      location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
      } catch(final common.exceptions.SilverException s) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:parserAttributeReference", "silver:core:location", s);
      }
      return new PparserAttributeReference(q, location);
    }

    @Override
    public PparserAttributeReference constructDirect(final Object[] children, final Object[] annos) {
      
      int counter = 0;
      final Object q = children[counter];
      counter++;

      counter = 0;
      final Object location = annos[counter];
      counter++;

      return new PparserAttributeReference(q, location);
    }

    @Override
    public String getName() {
      return "silver:compiler:modification:copper:parserAttributeReference";
    }

    @Override
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Describes the signature as text, with the child declared as a uniquely decorated QName.
      return "top::Expr ::= q::Decorated! QName ";
    }

    @Override
    public int getChildCount() {
      return 1;
    }

    @Override
    public int getAnnoCount() {
      return 1;
    }

    /**
     * Inherited attribute occurrences are those of the Expr nonterminal, because this production
     * declares none of its own.
     */
    public String[] getOccursInh() {
      return NExpr.occurs_inh;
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
  public RTTIManager.Prodleton<PparserAttributeReference> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NExpr> factory = new Factory();

  /**
   * Builds a node from position 0 of each array. The origin context is not passed to the
   * constructor.
   */
  public static final class Factory extends NodeFactory<NExpr> {
    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PparserAttributeReference(children[0], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // The nested AppTypeRep applies a one-parameter function type, with a named location
      // annotation, first to Decorated QName, then to Location, and finally to the result Expr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:modification:copper:parserAttributeReference";
    }
  }
}
