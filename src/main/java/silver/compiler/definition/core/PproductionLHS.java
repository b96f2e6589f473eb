/*
 * Defines the runtime node for the production `top::ProductionLHS ::= id::Name '::' t::TypeExpr`,
 * which has three children (a name, a `::` token and a type expression) and one location
 * annotation. Children are stored as possibly unevaluated values and are forced on first access.
 * Attribute equations live in static `Lazy` tables that every instance shares.
 * `initProductionAttributeDefinitions` fills those tables, and a decorated node reads them through
 * the getters. The equations compute the unparse text, the signature output element, a `defs`
 * entry for the name and an error when the name is bound more than once. `Prodleton` rebuilds
 * nodes from reflected ASTs with shape and type checks, and `Factory` builds them from plain
 * argument arrays.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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

import silver.compiler.definition.env.CAdefs;
import silver.compiler.definition.env.PgetValueDclInScope;
import silver.compiler.definition.env.PlhsDef;
import silver.compiler.definition.env.PnamedSignatureElement;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.core.Alocation;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

public final class PproductionLHS extends NProductionLHS {

  /**
   * Child indices used by the getters, `evalUndecorate` and the equations. Index 1 is the `::`
   * token. Its `childTypes` entry is null and the static block gives it no inherited-attribute
   * tables.
   */
  public static final int i_id = 0;
  public static final int i__G_1 = 1;
  public static final int i_t = 2;
  public static final String[] childTypes = {"silver:compiler:definition:core:Name", null, "silver:compiler:definition:type:syntax:TypeExpr"};

  /**
   * The local-attribute tables below are sized from this count and are static, so they are shared
   * by every instance rather than held per node.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_productionLHS;
  public static final String [] occurs_local = new String[num_local_attrs];
  /**
   * Sized by the inherited and synthesized counts of `NProductionLHS`. A slot stays null until
   * `initProductionAttributeDefinitions` stores an equation in it.
   */
  public static final Lazy [] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy [] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * The outer dimension is one entry per child (3). The static block allocates inner arrays only
   * for children 0 and 2, so index 1 stays null.
   */
  public static final Lazy [][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy [][][] childTransInheritedAttributes = new Lazy[3][][];
  public static final Lazy [][] childTransDecSites = new Lazy[3][];
  public static final Lazy [] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy [] localDecSites = new Lazy[num_local_attrs];
  public static final boolean [] localIsForward = new boolean[num_local_attrs];
  public static final Lazy [][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy [][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy [][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int [] childInhContextTypeVars = new int[] {-1,-1,-1};
  public static final int [] localInhContextTypeVars = new int[num_local_attrs];

  static {
      // Inner arrays take their sizes from the child nonterminal's own attribute counts, because
      // equations for child attributes are indexed by that nonterminal's numbering, not this
      // one's.
      childInheritedAttributes[0] = new Lazy[NName.num_inh_attrs];
      childTransInheritedAttributes[0] = new Lazy[NName.num_syn_attrs][];
      childTransDecSites[0] = new Lazy[NName.num_syn_attrs];
      childInheritedAttributes[2] = new Lazy[NTypeExpr.num_inh_attrs];
      childTransInheritedAttributes[2] = new Lazy[NTypeExpr.num_syn_attrs][];
      childTransDecSites[2] = new Lazy[NTypeExpr.num_syn_attrs];
  }



  /**
   * Each field holds either a delayed value or its forced result. The typed getters overwrite the
   * field with the forced value, so evaluation happens at most once per getter path.
   */
  private Object child_id;
  private Object child_colonColon;
  private Object child_t;
  /**
   * The main constructor; the other three delegate here. They default `origin` to null and
   * `isUniqueInvocation` to false. The children are stored exactly as given, without forcing them.
   */
  public PproductionLHS(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_id, final Object c_colonColon, final Object c_t, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child_id = c_id;
    child_colonColon = c_colonColon;
    child_t = c_t;
  }

  public PproductionLHS(final NOriginInfo origin, final Object c_id, final Object c_colonColon, final Object c_t, final Object a_silver_core_location) {
    this(origin, false, c_id, c_colonColon, c_t, a_silver_core_location);
  }

  public PproductionLHS(final boolean isUniqueInvocation, final Object c_id, final Object c_colonColon, final Object c_t, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_id, c_colonColon, c_t, a_silver_core_location);
  }

  public PproductionLHS(final Object c_id, final Object c_colonColon, final Object c_t, final Object a_silver_core_location) {
    this(null, c_id, c_colonColon, c_t, a_silver_core_location);
  }
	
  /**
   * `Util.demand` forces the stored value, and writing it back means later calls return it
   * directly. If the forced value is not an `NName`, the cast throws `ClassCastException`.
   */
  public final NName getChild_id() {
    final NName result = (NName) Util.demand(child_id);
    child_id = result;
    return result;
  }

  public final TColonColon_t getChild__G_1() {
    final TColonColon_t result = (TColonColon_t) Util.demand(child_colonColon);
    child_colonColon = result;
    return result;
  }

  public final NTypeExpr getChild_t() {
    final NTypeExpr result = (NTypeExpr) Util.demand(child_t);
    child_t = result;
    return result;
  }

  /**
   * Forces and returns the child for indices 0 to 2. Any other index, including a negative one,
   * yields null rather than an exception.
   */
  public Object getChild(final int i) {
    switch (i) {
      case 0: return getChild_id();
      case 1: return getChild__G_1();
      case 2: return getChild_t();
      default: return null;
    }
  }

  /**
   * Returns the field as currently stored. This is a delayed value if no typed getter has run yet,
   * or the forced value afterwards.
   */
  public Object getChildLazy(final int i) {
    switch (i) {
      case 0: return child_id;
      case 1: return child_colonColon;
      case 2: return child_t;
      default: return null;
    }
  }

  /**
   * Returns null for every index.
   */
  public Lazy getChildDecSite(final int i) {
    switch (i) {
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * Returns null when no equation was registered for that synthesized attribute index.
   */
  public Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }

  public Lazy[] getLocalInheritedAttributes(int i) {
    return localInheritedAttributes[i];
  }

  public Lazy[] getChildInheritedAttributes(int i) {
    return childInheritedAttributes[i];
  }

  public Lazy[][] getLocalTransInheritedAttributes(int i) {
    return localTransInheritedAttributes[i];
  }

  public Lazy[][] getChildTransInheritedAttributes(int i) {
    return childTransInheritedAttributes[i];
  }

  public Lazy[] getLocalTransDecSites(int i) {
    return localTransDecSites[i];
  }

  public Lazy[] getChildTransDecSites(int i) {
    return childTransDecSites[i];
  }

  /**
   * Rebuilds an undecorated copy from the context's undecorated forms of `id` and `t`. The `::`
   * token and the location annotation are reused unchanged, and the copy gets a null origin.
   */
  public Node evalUndecorate(DecoratedNode context) {
    return new PproductionLHS(context.childUndecoratedLazy(i_id), child_colonColon, context.childUndecoratedLazy(i_t), anno_silver_core_location);
  }

  /**
   * Returning false here means `evalForward` is never expected to be called. It throws if it is.
   */
  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
       throw new SilverInternalError("Production silver:compiler:definition:core:productionLHS erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(int i) {
    return forwardInheritedAttributes[i];
  }

  public Lazy getLocal(int i) {
    return localAttributes[i];
  }

  public Lazy getLocalDecSite(int i) {
    return localDecSites[i];
  }

  public boolean getLocalIsForward(int i) {
    return localIsForward[i];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int lcl_index) {
    return occurs_local[lcl_index];
  }

  public String getName() {
    return "silver:compiler:definition:core:productionLHS";
  }

  /**
   * Forces all three children and unifies each child's runtime type with its expected base type.
   * The first failure is wrapped in a `TraceException` that names the child. On success the result
   * is always the fixed ProductionLHS type.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(
        new BaseTypeRep("silver:compiler:definition:core:Name"),
        Reflection.getType(getChild_id()))
      ) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:definition:core:productionLHS'", e);
    }
    try {
      if (!TypeRep.unify(
        new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"),
        Reflection.getType(getChild__G_1()))
      ) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:productionLHS'", e);
    }
    try {
      if (!TypeRep.unify(
        new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"),
        Reflection.getType(getChild_t()))
      ) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:core:productionLHS'", e);
    }

    return new BaseTypeRep("silver:compiler:definition:core:ProductionLHS");
  }

  /**
   * Installs every equation of this production into the shared static tables. Decorated nodes find
   * no equation in a slot until this has run.
   */
  static void initProductionAttributeDefinitions() {
    // `unparse` is the name's unparse followed by the `::` separator and the type's unparse. The
    // inner append is wrapped in a `Thunk`, so it is evaluated only when the outer append needs
    // it. For example, a name unparse of "x" and a type unparse of "Integer" give "x::Integer".
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionLHS] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_id, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("::"), context.childDecoratedSynthesizedLazy(i_t, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)}, null);
                
              }
        })}, null);
        
      }
    };
    // The type expression child inherits `env` unchanged from this node's own inherited `env`.
    childInheritedAttributes[2][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionLHS);
        
      }
    };
    // `outputElement` pairs the name child's `name` with the type child's `typerep` in a signature
    // element whose first argument is false.
    synthesizedAttributes[Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_core_ProductionLHS] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
        return new PnamedSignatureElement(false, context.childDecoratedSynthesizedLazy(i_id, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), context.childDecoratedSynthesizedLazy(i_t, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
        
      }
    };
    // The `defs` collection object is created only when the slot is still null. This keeps any
    // collection already installed there, and `setBase` then sets its base value.
    if(synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionLHS] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionLHS] = new CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionLHS);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionLHS]
).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
        // The base value is a one-element list holding an lhs definition built from the inherited
        // `grammarName`, the name's location, its `name` text and the type's `typerep`.
        return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return PlhsDef.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionLHS)
    , new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // Reads the location by recovering the undecorated term behind the decorated `id`
                // child and taking its location annotation. The cast assumes that term carries
                // one.
                return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_id)))).getAnno_silver_core_location();
                
              }
        })
    , context.childDecoratedSynthesizedLazy(i_id, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)
    , context.childDecoratedSynthesizedLazy(i_t, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
                
              }
        }), ConsCell.nil);
        
      }
    });
    // Same create-if-null pattern as `defs`, here for the `errors` collection. `addPiece`
    // contributes this production's part to it.
    if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionLHS] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionLHS] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionLHS);
    }
    // Reports an error when more than one value declaration of this name is in scope.
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionLHS]
).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
        // Tests whether the count of value declarations found for the name in the inherited `env`
        // is greater than 1. For example, 2 matches give a one-element error list, and 0 or 1
        // match gives `nil`.
        return ((Boolean)new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return PgetValueDclInScope.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_id, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)
    , context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionLHS)
    );
                
              }
        })}, null);
                
              }
        }), Integer.valueOf(1)}, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The error's location and message are both delayed `Thunk`s, so the message
                // string is built only if it is read.
                return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_id)))).getAnno_silver_core_location();
                
              }
        }), new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // Builds the message by appending "Value '" to the name text, which is already
                // joined with the closing text.
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("Value '"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_id, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new StringCatter("' is already bound.")}, null);
                
              }
        })}, null);
                
              }
        }));
                
              }
        }), ConsCell.nil) : ConsCell.nil;
        
      }
    });
  }


  
  /**
   * Runtime type information for this production. It is used to rebuild nodes from reflected ASTs
   * and to describe the production's shape.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PproductionLHS> {
    public PproductionLHS reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Annotation names and ASTs are parallel arrays: the name at position k describes the AST at
      // position k.
      assert annotationNames.length == annotationASTs.length;
      // Position of the location annotation within `annotationASTs`. It is the only annotation.
      final int ia_silver_core_location = 0;

      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionLHS");
      // The requested result type must unify with ProductionLHS. Otherwise reification stops
      // before any child is touched.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:productionLHS AST.");
      }

      // Exactly three child ASTs are required. The `::` token counts as a child here, even though
      // it has no inherited tables.
      if(childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:definition:core:productionLHS expected 3 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // `Arrays.equals` demands the exact list `["silver:core:location"]`. A missing, extra or
      // differently named annotation is rejected with both lists in the message.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:core:productionLHS expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_id = null;
      Object c_colonColon = null;
      Object c_t = null;
      Object a_silver_core_location = null;
      // Each child is reified against its expected type in order. A failure is rethrown with the
      // production name, the child name, the child count 3 and the child's position, so the trace
      // shows which child broke.
      try {
        c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:productionLHS", "id", 3, 0, e);
      }
      try {
        c_colonColon = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:productionLHS", "_G_1", 3, 1, e);
      }
      try {
        c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:productionLHS", "t", 3, 2, e);
      }
      try {
        // The annotation is reified as a Location. Failures report the annotation's full name
        // instead of a child position.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:productionLHS", "silver:core:location", e);
      }
      // Builds the node through the four-argument constructor, so the origin is null and the
      // invocation is not marked unique.
      return new PproductionLHS(c_id, c_colonColon, c_t, a_silver_core_location);
	}

	/**
	 * Reads children and annotations by position. `counter` is reset to 0 before the annotations
	 * are read. Arrays that are too short throw `ArrayIndexOutOfBoundsException`, since their
	 * lengths are not checked.
	 */
	public PproductionLHS constructDirect(final Object[] children, final Object[] annos) {
		int counter = 0;
		final Object c_id = children[counter];
		counter++;
		final Object c_colonColon = children[counter];
		counter++;
		final Object c_t = children[counter];
		counter++;
		counter = 0;
		final Object a_silver_core_location = annos[counter];
		counter++;
		return new PproductionLHS(c_id, c_colonColon, c_t, a_silver_core_location);
	}


    public String getName() {
      return "silver:compiler:definition:core:productionLHS";
    }

    /**
     * Links this production to the shared descriptor of its nonterminal.
     */
    public RTTIManager.Nonterminalton<NProductionLHS> getNonterminalton() {
      return NProductionLHS.nonterminalton;
    }

    /**
     * Signature text shown for the production; it names the children `id` and `t` and the `::`
     * terminal.
     */
    public String getTypeUnparse() {
      return "top::ProductionLHS ::= id::Name '::' t::TypeExpr ";
    }

    /**
     * These counts match the three children and the one location annotation that `reify` and
     * `constructDirect` expect.
     */
    public int getChildCount() { return 3; }
    public int getAnnoCount() { return 1; }

    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }

    /**
     * Exposes the shared child equation table. Its index 1 entry is null because the `::` token is
     * a terminal.
     */
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  /**
   * One shared instance, returned by `getProdleton` for every node.
   */
  public static final RTTIManager.Prodleton<PproductionLHS> prodleton = new Prodleton();

  public RTTIManager.Prodleton<PproductionLHS> getProdleton() {
    return prodleton;
  }

  /**
   * Shared factory that builds this production from argument arrays without the checks done in
   * `reify`.
   */
  public static final NodeFactory<NProductionLHS> factory =
    new Factory();

  public static final class Factory
      extends NodeFactory<NProductionLHS> {
    /**
     * Takes children 0 to 2 and annotation 0 by position. `originCtx` is accepted but not passed
     * on, so the node gets a null origin.
     */
    public final NProductionLHS invoke(final OriginContext originCtx,
        final Object[] children, final Object[] annotations) {
      return new PproductionLHS(children[0], children[1], children[2], annotations[0]);
    }

    /**
     * Curried function type built innermost first: a three-argument function with one annotation
     * named `location` is applied to Name, ColonColon_t, TypeExpr and Location, yielding
     * ProductionLHS.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(
        new AppTypeRep(
          new AppTypeRep(
            new AppTypeRep(
              new AppTypeRep(
                new FunctionTypeRep(3, new String[]{"location"}),
                new BaseTypeRep("silver:compiler:definition:core:Name")),
              new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")),
            new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")),
          new BaseTypeRep("silver:core:Location")),
        new BaseTypeRep("silver:compiler:definition:core:ProductionLHS"));
    }

    /**
     * Prints the fully qualified production name, the same text `getName` returns.
     */
    public final String toString() {
      return "silver:compiler:definition:core:productionLHS";
    }
  }
}
