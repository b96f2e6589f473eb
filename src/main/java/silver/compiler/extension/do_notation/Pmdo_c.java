/*
 * Represents an `mdo { ... }` expression as a syntax-tree node with four children (the keyword
 * token, the two brace tokens and a DoBody) plus a location annotation. The node has no meaning of
 * its own; it forwards to an ordinary do-expression whose body is the DoBody's mdoTransform
 * result, wrapped in freshly built keyword and brace tokens. Attribute equations live in static
 * tables shared by every instance. Those tables hold nulls until
 * initProductionAttributeDefinitions fills in the unparse string and the inherited values passed
 * down to the body. The nested Prodleton and Factory build instances from reflected ASTs or from
 * positional arrays.
 */
package silver.compiler.extension.do_notation;

import common.Node;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Ord_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;
import silver.util.treeset.Isilver_core_Monoid_silver_util_treeset_Set_a0;

public final class Pmdo_c extends NExpr {
  /**
   * Child indices in declaration order: 0 is the keyword, 1 the open brace, 2 the body and 3 the
   * close brace. These values must stay in step with the switches in getChild and getChildLazy.
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_body = 2;
  public static final int i__G_0 = 3;
  /**
   * Only slot 2, the body, names a nonterminal type; the three token slots hold null.
   */
  public static final String[] childTypes = { null,null,"silver:compiler:extension:do_notation:DoBody",null };
  /**
   * The local-attribute tables below are all sized by this count from Init, so they stay empty if
   * the production declares no locals.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_do_notation_mdo_c;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NExpr.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NExpr.num_syn_attrs];
  /**
   * Inherited equations for each child, indexed by child number. Only the body slot is allocated,
   * so a lookup for a token child returns null rather than an array.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  static { childInheritedAttributes[2] = new common.Lazy[NDoBody.num_inh_attrs]; }
  /**
   * Transparent inherited equations and their decoration sites are likewise allocated only for the
   * body, one entry per DoBody synthesized attribute.
   */
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[4][][];
  static { childTransInheritedAttributes[2] = new common.Lazy[NDoBody.num_syn_attrs][]; }
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[4][];
  static { childTransDecSites[2] = new common.Lazy[NDoBody.num_syn_attrs]; }
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field first holds whatever the caller passed, possibly an unevaluated thunk. Its
   * getter overwrites it with the demanded value, so later calls reuse that value instead of
   * evaluating again.
   */
  private Object child_kwd;
  private Object child_openBrace;
  private Object child_body;
  private Object child_closeBrace;
  /**
   * Children are stored without being evaluated. The location goes to the NExpr superclass, and
   * evalUndecorate later reads it back through anno_silver_core_location.
   */
  public Pmdo_c(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_kwd, final Object c_openBrace, final Object c_body, final Object c_closeBrace, final Object location) {
    super(isUniqueInvocation, location);
    this.child_kwd = c_kwd;
    this.child_openBrace = c_openBrace;
    this.child_body = c_body;
    this.child_closeBrace = c_closeBrace;
 }  
  /**
   * These shorter overloads supply a false uniqueness flag, a null origin, or both, and delegate
   * down to the full constructor.
   */
  public Pmdo_c(final NOriginInfo origin, final Object c_kwd, final Object c_openBrace, final Object c_body, final Object c_closeBrace, final Object location) {
    this(origin, false, c_kwd, c_openBrace, c_body, c_closeBrace, location);
  }
  public Pmdo_c(final boolean isUniqueInvocation, final Object c_kwd, final Object c_openBrace, final Object c_body, final Object c_closeBrace, final Object location) {
    this(null, isUniqueInvocation, c_kwd, c_openBrace, c_body, c_closeBrace, location);
  }
  public Pmdo_c(final Object c_kwd, final Object c_openBrace, final Object c_body, final Object c_closeBrace, final Object location) {
    this(null, c_kwd, c_openBrace, c_body, c_closeBrace, location);
  }
  /**
   * Forces child 0 through common.Util.demand, casts it to the keyword terminal type and caches
   * the result in the field. A wrong runtime type fails here with a ClassCastException.
   */
  public final TMDo_kwd getChild__G_3() {
    TMDo_kwd result = (TMDo_kwd)common.Util.demand(child_kwd);
    child_kwd = result;
    return result;
  }
  public final TLCurly_t getChild__G_2() {
    TLCurly_t result = (TLCurly_t)common.Util.demand(child_openBrace);
    child_openBrace = result;
    return result;
  }
  public final NDoBody getChild_body() {
    NDoBody result = (NDoBody)common.Util.demand(child_body);
    child_body = result;
    return result;
  }
  public final TRCurly_t getChild__G_0() {
    TRCurly_t result = (TRCurly_t)common.Util.demand(child_closeBrace);
    child_closeBrace = result;
    return result;
  }
  /**
   * Returns the forced value of each child. Any index outside 0..3 yields null instead of
   * throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return this.getChild__G_3();
      case 1: return this.getChild__G_2();
      case 2: return this.getChild_body();
      case 3: return this.getChild__G_0();
      default: return null;
    }
  }
  /**
   * Returns the raw field without forcing it. That is the original thunk before the matching
   * getter runs and the cached value after it.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.child_kwd;
      case 1: return this.child_openBrace;
      case 2: return this.child_body;
      case 3: return this.child_closeBrace;
      default: return null;
    }
  }
  /**
   * No child has a decoration site, so every index returns null.
   */
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() { 
   	return 4; 
  }
  /**
   * The lookups from here down read the static shared tables directly. A slot with no equation
   * returns null, and an index past the table length throws.
   */
  @Override
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  @Override
  public common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  /**
   * Rebuilds an undecorated copy of the node. The token children and the location are reused as
   * they are. Only the body is replaced, by the context's undecorated form of child 2, because
   * that is the one nonterminal child. The copy comes from the five-argument constructor, so its
   * uniqueness flag is false.
   */
  @Override
  public Node evalUndecorate(final common.DecoratedNode context) {
    final Object child_kwd = this.child_kwd;
    final Object child_openBrace = this.child_openBrace;
    final Object child_body = context.childUndecoratedLazy(i_body);
    final Object child_closeBrace = this.child_closeBrace;
    final Object location = anno_silver_core_location;
    return new Pmdo_c(child_kwd, child_openBrace, child_body, child_closeBrace, location);
  }
  /**
   * Every mdo node forwards, so attributes without an equation here are answered by the tree that
   * evalForward builds.
   */
  @Override
  public boolean hasForward() { return true; }
  /**
   * Builds the forward as a do-expression from lazy thunks, so nothing is constructed until
   * demanded. The keyword and braces are new tokens placed at bogusLoc because they do not come
   * from source text. The body is the DoBody's mdoTransform attribute, read lazily from the
   * decorated child. The forward is created with a false uniqueness flag.
   */
  @Override
  public Node evalForward(final common.DecoratedNode context) {
    return new Pdo_c(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
      return new TDo_kwd(new common.StringCatter("do"), PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
    }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
      return new TLCurly_t(new common.StringCatter("{"), PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
    }}), context.childDecoratedSynthesizedLazy(i_body, Init.silver_compiler_extension_do_notation_mdoTransform__ON__silver_compiler_extension_do_notation_DoBody), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
      return new TRCurly_t(new common.StringCatter("}"), PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
    }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
      // The forward's location is the location annotation of the term that was decorated. The cast
      // assumes that term carries a silver:core:location annotation.
      return ((Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
    }}));
  }
  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  @Override
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public common.Lazy getLocalDecSite(final int key) {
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
  	return "silver:compiler:extension:do_notation:mdo_c";
  }
  /**
   * Forces all four children and unifies each runtime type with its expected base type, one child
   * at a time. The first mismatch throws SilverInternalError, wrapped in a TraceException that
   * names the child. For example, a bad open brace reports "child '_G_2'". If every check passes,
   * the result is Expr.
   */
  @Override
  public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:do_notation:MDo_kwd"), common.Reflection.getType(this.getChild__G_3()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException __se) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:do_notation:mdo_c'", __se);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), common.Reflection.getType(this.getChild__G_2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException __se) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:do_notation:mdo_c'", __se);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:do_notation:DoBody"), common.Reflection.getType(this.getChild_body()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException __se) {
			throw new common.exceptions.TraceException("While constructing type of child 'body' of production 'silver:compiler:extension:do_notation:mdo_c'", __se);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), common.Reflection.getType(this.getChild__G_0()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException __se) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:do_notation:mdo_c'", __se);
		}
		return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
	}
  /**
   * Fills the shared attribute tables with lazy equations. Each equation runs against the
   * DecoratedNode it is demanded on, so one set serves every instance. Until this method runs,
   * every lookup returns null.
   */
  static void initProductionAttributeDefinitions() {
    // Concatenates the literal "mdo {", the body's own unparse and "}" with no added spacing. A
    // body that unparses to B gives "mdo {B}".
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
       public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return new common.StringCatter(new common.StringCatter("mdo {"), new common.StringCatter((common.StringCatter)(context.childDecorated(i_body).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBody)), new common.StringCatter("}")));
       }
    };
    // The body receives the enclosing expression's frame unchanged.
    childInheritedAttributes[2][Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_do_notation_DoBody] = new common.Lazy() {
       public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
       }
    };
    // The body starts with an empty bound-variable environment: the mempty of the tree-set monoid
    // over strings ordered by Ord String.
    childInheritedAttributes[2][Init.silver_compiler_extension_do_notation_boundVarEnv__ON__silver_compiler_extension_do_notation_DoBody] = new common.Lazy() {
       public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return common.Util.uncheckedCast(new Isilver_core_Monoid_silver_util_treeset_Set_a0(new Isilver_core_Ord_String()).getMember_mempty());
       }
    };
    // allBoundVars is fed back from the body's own boundVars synthesized attribute, so every part
    // of the body can see all the variables the body binds. This only terminates because
    // attributes are lazy, and the body's boundVars must not itself demand allBoundVars.
    childInheritedAttributes[2][Init.silver_compiler_extension_do_notation_allBoundVars__ON__silver_compiler_extension_do_notation_DoBody] = new common.Lazy() {
       public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return context.childDecorated(i_body).synthesized(Init.silver_compiler_extension_do_notation_boundVars__ON__silver_compiler_extension_do_notation_DoBody);
       }
    };
    // No recursive variables are in scope at the top of the body, so recVars starts as the same
    // empty set.
    childInheritedAttributes[2][Init.silver_compiler_extension_do_notation_recVars__ON__silver_compiler_extension_do_notation_DoBody] = new common.Lazy() {
       public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return common.Util.uncheckedCast(new Isilver_core_Monoid_silver_util_treeset_Set_a0(new Isilver_core_Ord_String()).getMember_mempty());
       }
    };
    // At the top there is no earlier result to refer to. Demanding recRes here calls error with
    // the message "First binding cannot have unbound vars", which aborts evaluation.
    childInheritedAttributes[2][Init.silver_compiler_extension_do_notation_recRes__ON__silver_compiler_extension_do_notation_DoBody] = new common.Lazy() {
       public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return common.Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("First binding cannot have unbound vars")));
       }
    };
  }
  /**
   * Runtime reflection metadata for this production: its name, signature text, child and
   * annotation counts, and the means to rebuild a node from an AST.
   */
  public final static class Prodleton extends common.RTTIManager.Prodleton<Pmdo_c> {
    public Prodleton() {
    }
    @Override
    public Pmdo_c reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final int ia_silver_core_location = 0;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:do_notation:mdo_c AST.");
      if (childASTs.length != 4)
        throw new common.exceptions.SilverError("Production silver:compiler:extension:do_notation:mdo_c expected 4 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = { "silver:core:location" };
      // Arrays.equals compares the whole array in order, so a missing location annotation or any
      // extra annotation is rejected.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:do_notation:mdo_c expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_kwd = null;
      Object c_openBrace = null;
      Object c_body = null;
      Object c_closeBrace = null;
      Object location = null;
      try {
        // Each child is reified against its expected type. A failure is rethrown with the
        // production name, the child's name, the child count and its index, so the error points at
        // the exact slot.
        c_kwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:do_notation:MDo_kwd"), childASTs[0]);
      } catch (final common.exceptions.SilverException __e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:do_notation:mdo_c", "_G_3", 4, 0, __e);
      }
      try {
        c_openBrace = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]);
      } catch (final common.exceptions.SilverException __e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:do_notation:mdo_c", "_G_2", 4, 1, __e);
      }
      try {
        c_body = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:do_notation:DoBody"), childASTs[2]);
      } catch (final common.exceptions.SilverException __e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:do_notation:mdo_c", "body", 4, 2, __e);
      }
      try {
        c_closeBrace = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]);
      } catch (final common.exceptions.SilverException __e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:do_notation:mdo_c", "_G_0", 4, 3, __e);
      }
      try {
        // The single annotation is read at index 0, which matches its position in
        // expectedAnnotationNames.
        location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      } catch (final common.exceptions.SilverException __e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:do_notation:mdo_c", "silver:core:location", __e);
      }
      return new Pmdo_c(c_kwd, c_openBrace, c_body, c_closeBrace, location);
    }
    @Override
    public Pmdo_c constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_kwd = children[counter];
      counter++;
      final Object c_openBrace = children[counter];
      counter++;
      final Object c_body = children[counter];
      counter++;
      final Object c_closeBrace = children[counter];
      counter++;
      counter = 0;
      final Object location = annos[counter];
      counter++;
      return new Pmdo_c(c_kwd, c_openBrace, c_body, c_closeBrace, location);
    }
    @Override
    public String getName() {
      return "silver:compiler:extension:do_notation:mdo_c";
    }
    @Override
    public common.RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      return "top::Expr ::= 'mdo' '{' body::DoBody '}' ";
    }
    @Override
    public int getChildCount() {
      return 4;
    }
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
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  /**
   * One shared Prodleton instance is returned by getProdleton for every node.
   */
  public static final common.RTTIManager.Prodleton<Pmdo_c> prodleton = new Prodleton();
  @Override
  public common.RTTIManager.Prodleton<Pmdo_c> getProdleton() {
    return prodleton;
  }
  /**
   * Shared factory that builds mdo nodes from positional arguments, for example when the
   * production is called as a function.
   */
  public final static common.NodeFactory<NExpr> factory = new Factory();
  public final static class Factory extends common.NodeFactory<NExpr> {
    public Factory() {}
    @Override
    public final NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Pmdo_c(children[0], children[1], children[2], children[3], annotations[0]);
    }
    @Override
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] { "location" }), new common.BaseTypeRep("silver:compiler:extension:do_notation:MDo_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new common.BaseTypeRep("silver:compiler:extension:do_notation:DoBody")), new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:extension:do_notation:mdo_c";
    }
  }
}
