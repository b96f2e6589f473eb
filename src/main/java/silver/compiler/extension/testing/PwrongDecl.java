/*
 * Implements the test-only declaration `wrongCode s { ags }` as an AGDcl production that
 * type-checks a nested block of declarations and reports success only when the block yields an
 * error whose message contains the text of `s`. Its five children are held lazily and forced on
 * first access by the typed getters. Static tables hold the attribute equations for every
 * instance: unparse, the errors base, and the inherited attributes passed to the `ags` child.
 * `initProductionAttributeDefinitions` must fill these tables before any node is decorated. Any
 * attribute not defined here comes from the forward, a `PemptyAGDcl` at the same location. Factory
 * and Prodleton build instances from positional arrays or from reflected ASTs.
 */
package silver.compiler.extension.testing;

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

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NAGDcls;
import silver.compiler.definition.core.PemptyAGDcl;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.TString_t;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PoccursEnv;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Length_String;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Psubstring;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

public final class PwrongDecl extends NAGDcl  {

  /**
   * Count of local attributes, read from the grammar's Init class; it sizes every local-attribute
   * table below, so a count of zero leaves them all empty.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_testing_wrongDecl;

  private Object child_kwd;
  /**
   * Each `i_*` constant is a child's position in the production signature, from 0 for the keyword
   * to 4 for the closing brace; getChild, getChildLazy, the attribute tables and reify all index
   * by these positions.
   */
  public static final int i__G_4 = 0;
  private Object child_s;
  public static final int i_s = 1;
  private Object child_lcurly;
  public static final int i__G_2 = 2;
  private Object child_ags;
  public static final int i_ags = 3;
  private Object child_rcurly;
  public static final int i__G_0 = 4;
  /**
   * Main constructor. Each child is stored exactly as given, possibly as an unevaluated thunk, and
   * is forced only when a getter or attribute asks for it.
   */
  public PwrongDecl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_kwd, final Object c_s, final Object c_lcurly, final Object c_ags, final Object c_rcurly , final Object location ) {
    super( isUniqueInvocation , location  );
    child_kwd = c_kwd;
    child_s = c_s;
    child_lcurly = c_lcurly;
    child_ags = c_ags;
    child_rcurly = c_rcurly;
  }

  /**
   * The shorter constructors fill in defaults: `isUniqueInvocation` is false and `origin` is null
   * when it is not given.
   */
  public PwrongDecl(final NOriginInfo origin, final Object c_kwd, final Object c_s, final Object c_lcurly, final Object c_ags, final Object c_rcurly , final Object location ) {
    this(origin, false, c_kwd, c_s, c_lcurly, c_ags, c_rcurly , location );
  }

  public PwrongDecl(final boolean isUniqueInvocation, final Object c_kwd, final Object c_s, final Object c_lcurly, final Object c_ags, final Object c_rcurly , final Object location ) {
    this(null, isUniqueInvocation, c_kwd, c_s, c_lcurly, c_ags, c_rcurly , location );
  }

  public PwrongDecl(final Object c_kwd, final Object c_s, final Object c_lcurly, final Object c_ags, final Object c_rcurly , final Object location ) {
    this(null, c_kwd, c_s, c_lcurly, c_ags, c_rcurly , location );
  }

 /**
  * Access the corresponding child.
  */
  public final TWrongCode_kwd getChild__G_4() {
    // `Util.demand` forces a thunk, and the result is written back to the field so that later
    // calls return the forced value without evaluating it again. The same pattern is used by the
    // other four getters.
    TWrongCode_kwd result = (TWrongCode_kwd) Util.demand(child_kwd);
    child_kwd = result;
    return result;
  }

 /**
  * Access the corresponding child.
  */
  public final TString_t getChild_s() {
    TString_t result = (TString_t) Util.demand(child_s);
    child_s = result;
    return result;
  }

 /**
  * Access the corresponding child.
  */
  public final TLCurly_t getChild__G_2() {
    TLCurly_t result = (TLCurly_t) Util.demand(child_lcurly);
    child_lcurly = result;
    return result;
  }

 /**
  * Access the corresponding child.
  */
  public final NAGDcls getChild_ags() {
    NAGDcls result = (NAGDcls) Util.demand(child_ags);
    child_ags = result;
    return result;
  }

 /**
  * Access the corresponding child.
  */
  public final TRCurly_t getChild__G_0() {
    TRCurly_t result = (TRCurly_t) Util.demand(child_rcurly);
    child_rcurly = result;
    return result;
  }

  /**
   * Returns the forced child at a position; any index outside 0 to 4 yields null rather than
   * throwing.
   */
  public final Object getChild(final int index) {
	switch(index) {
		case i__G_4: return getChild__G_4();
		case i_s: return getChild_s();
		case i__G_2: return getChild__G_2();
		case i_ags: return getChild_ags();
		case i__G_0: return getChild__G_0();
		default: return null;
	}
  }

  /**
   * Returns the stored child without forcing it, so the result may still be a thunk if no getter
   * has run yet.
   */
  public final Object getChildLazy(final int index) {
	switch(index) {
		case i__G_4: return this.child_kwd;
		case i_s: return this.child_s;
		case i__G_2: return this.child_lcurly;
		case i_ags: return this.child_ags;
		case i__G_0: return this.child_rcurly;
		default: return null;
	}
  }

  /**
   * No child of this production has a decoration site, so every index returns null.
   */
  public final Lazy getChildDecSite(final int index) {
	switch(index) {
		default: return null;
	}
  }

  /**
   * Must agree with the five `i_*` positions, with `childTypes`, and with the count checks in
   * Prodleton.
   */
  public final int getNumberOfChildren() {
	return 5;
  }
  /**
   * Synthesized attributes on the AST.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];

  /**
   * Looks up a static table shared by all instances; it returns null until
   * `initProductionAttributeDefinitions` has stored an equation at that index.
   */
  public final Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];
  }

  /**
   * Registers every equation this production defines in the static tables; call it once before any
   * PwrongDecl is decorated.
   */
  static void initProductionAttributeDefinitions() {
    // Unparse joins "wrongCode", the raw lexeme of `s`, "{", the unparse of `ags`, and "}" with no
    // spaces between them. For example, lexeme L and inner unparse U give "wrongCodeL{U}". Each
    // right-hand operand is a thunk, so a later piece is only built when the append needs it.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {OriginContext originCtx = context.originCtx;return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),
new Object[] {

new StringCatter("wrongCode"),
new Thunk<Object>(new Thunk.Evaluable<Object>() {
 public Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),
new Object[] {

((TString_t)(context.childAsIs(i_s))).lexeme,
new Thunk<Object>(new Thunk.Evaluable<Object>() {
 public Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),
new Object[] {

new StringCatter("{"),
new Thunk<Object>(new Thunk.Evaluable<Object>() {
 public Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),
new Object[] {

context.childDecoratedSynthesizedLazy(i_ags, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcls ),
new StringCatter("}")
},
null);
}
})
},
null);
}
})
},
null);
}
})
},
null); }};
	    // Only child 3 (`ags`) receives inherited attributes. grammarName, grammarDependencies,
	    // compiledGrammars and config are each copied unchanged from this node's own inherited
	    // values.
	    childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcls] = new Lazy() { public final Object eval(final DecoratedNode context) {OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);}};
	childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_AGDcls] = new Lazy() { public final Object eval(final DecoratedNode context) {OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_AGDcl);}};
	childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcls] = new Lazy() { public final Object eval(final DecoratedNode context) {OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl);}};
	childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcls] = new Lazy() { public final Object eval(final DecoratedNode context) {OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);}};
	// flowEnv is passed down unchanged in the same way; it is keyed through the flow env grammar's
	// Init rather than core's.
	childInheritedAttributes[3][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcls] = new Lazy() { public final Object eval(final DecoratedNode context) {OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);}};

	// The errors slot holds a collection attribute, and it is only created if the slot is still
	// empty, so a collection already stored there is kept and only its base equation is set below.
	if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] ==null){
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
	}
	((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {OriginContext originCtx = context.originCtx;
// The errors base asks whether any error in `ags` contains the expected text. If one does, this
// node contributes an empty list, so the nested block's errors are suppressed. If none does, the
// result is one new error at this node followed by all of `ags`'s errors.
return !(PcontainsMessage.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
 // The expected text drops the first and last characters of the lexeme. For a lexeme of length 7,
 // substring(1, 6) keeps the 5 characters at indices 1 to 5. The constant 2 is passed as
 // `containsMessage`'s second argument.
 public Object eval() { return Psubstring.invoke(new OriginContext(context.getNode(), null),1,new Thunk<Object>(new Thunk.Evaluable<Object>() {
 public Object eval() { return ((int)(new Isilver_core_Length_String().getMember_length().invoke(new OriginContext(context.getNode(), null), new Object[] { ((TString_t)(context.childAsIs(i_s))).lexeme }, null))-(int)(1)); }
}),((TString_t)(context.childAsIs(i_s))).lexeme); }
}),
			  (int)(2),context.childDecoratedSynthesizedLazy(i_ags, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls ))) ?

((NodeFactory)(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null),
new Object[] {

new Thunk<Object>(new Thunk.Evaluable<Object>() {
 // Builds a one-element list holding the new error, which is then appended in front of the child's
 // errors through the List semigroup.
 public Object eval() { return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
 // The error's location is read from the term that was decorated, so it points at this wrongCode
 // declaration rather than at any nested one.
 public Object eval() { return new Perr (new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), (boolean)(false),new Thunk(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								// Casting to `Alocation` assumes the decorated term carries a
								// location annotation; this production always has one, as the
								// constructors, Factory and reify all require it.
								return ((Alocation) (PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }}),new Thunk(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),
new Object[] {

new StringCatter("Wrong code did not raise an error containing "),
new Thunk<Object>(new Thunk.Evaluable<Object>() {
 public Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),
new Object[] {

((TString_t)(context.childAsIs(i_s))).lexeme,
new Thunk<Object>(new Thunk.Evaluable<Object>() {
 public Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),
new Object[] {

new StringCatter(". Bubbling up errors from lines "),
new Thunk<Object>(new Thunk.Evaluable<Object>() {
 public Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),
new Object[] {

new Thunk<Object>(new Thunk.Evaluable<Object>() {
 public Object eval() { return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.getNode(), null),
new Object[] {

((TLCurly_t)(context.childAsIs(i__G_2))).getLine()
},
null);
}
}),
new Thunk<Object>(new Thunk.Evaluable<Object>() {
 public Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),
new Object[] {

new StringCatter(" to "),
new Thunk<Object>(new Thunk.Evaluable<Object>() {
 public Object eval() { return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.getNode(), null),
new Object[] {

((TRCurly_t)(context.childAsIs(i__G_0))).getLine()
},
null);
}
})
},
null);
}
})
},
null);
}
})
},
null);
}
})
},
null);
}
})
},
null);
}
})); }
}),ConsCell.nil); }
}),context.childDecoratedSynthesizedLazy(i_ags, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls )
},
null) : ConsCell.nil;}});
	// The nested declarations see a fresh scope: their own `defs` are pushed over this node's
	// `env` by `PnewScopeEnv`, and their `occursDefs` are then added by `PoccursEnv`. Both are
	// read lazily from the child's synthesized attributes.
	childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcls] = new Lazy() { public final Object eval(final DecoratedNode context) {OriginContext originCtx = context.originCtx;
return PoccursEnv.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_ags, silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcls ),
new Thunk<Object>(new Thunk.Evaluable<Object>() {
 public Object eval() { return PnewScopeEnv.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_ags, silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcls ), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl)); }
}));}};
  }

  /**
   * No forward-inherited equations are set here, so every lookup in this table yields null.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];

  public final Lazy getForwardInheritedAttributes(final int index) {
	return forwardInheritedAttributes[index];
  }

  /**
   * Rebuilds an undecorated copy in which only `ags` is replaced by the context's undecorated
   * form; the terminal children and the location are reused as they are. The copy uses the default
   * `isUniqueInvocation` of false.
   */
  public Node evalUndecorate(final DecoratedNode context) {
  	return new PwrongDecl(child_kwd, child_s, child_lcurly, context.childUndecoratedLazy(i_ags), child_rcurly , anno_silver_core_location );
  }


  /**
   * Always forwards, so attributes without an equation here are answered by the node built in
   * `evalForward`.
   */
  public final boolean hasForward() {
    return true;
  }

  /**
   * The forward is a `PemptyAGDcl` built with this node's location, taken lazily from the
   * decorated term.
   */
  public Node evalForward(final DecoratedNode context) {
    return new PemptyAGDcl(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return ((Alocation) (PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }}));
  }

  /**
   * The outer index of these three tables is the child position; only position 3 gets inner arrays
   * in the static block below, and the terminal positions stay null.
   */
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[5][][];
  public static final Lazy[][] childTransDecSites = new Lazy[5][];
  /**
   * Indexed as [child][inherited attribute]. Only slot 3 is allocated, sized by the number of
   * AGDcls inherited attributes, and `initProductionAttributeDefinitions` fills it.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  static {childInheritedAttributes[3] = new Lazy[NAGDcls.num_inh_attrs];
  childTransInheritedAttributes[3] = new Lazy[NAGDcls.num_syn_attrs][];
  childTransDecSites[3] = new Lazy[NAGDcls.num_syn_attrs];
  }
  public static final Lazy[][] localTransDecSites = new Lazy[PwrongDecl.num_local_attrs][];
  /**
   * These accessors return null for the terminal children, whose slots are never allocated.
   */
  public final Lazy[] getChildInheritedAttributes(final int key) {return childInheritedAttributes[key];}
  public final Lazy[][] getChildTransInheritedAttributes(final int key) {return childTransInheritedAttributes[key];}
  public final Lazy[] getChildTransDecSites(final int key) {return childTransDecSites[key];}
  public final Lazy[] getLocalTransDecSites(final int key) {return localTransDecSites[key];}




  /**
   * Builds nodes from positional arrays: children 0 to 4 in signature order and annotation 0 as
   * the location. Missing entries throw ArrayIndexOutOfBoundsException, and extra entries are
   * ignored.
   */
  public final static class Factory extends NodeFactory<NAGDcl> {
    public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PwrongDecl( children[0], children[1], children[2], children[3], children[4] , annotations[0]);
    }
    /**
     * The type is a curried function over the five child types plus the location annotation that
     * returns AGDcl; the 5 given to FunctionTypeRep matches the child count.
     */
    public final AppTypeRep getType() {
     return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] { "location" }), new BaseTypeRep("silver:compiler:extension:testing:WrongCode_kwd")), new BaseTypeRep("silver:compiler:definition:core:String_t")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:definition:core:AGDcls")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));    }

    public final String toString() {
      return "silver:compiler:extension:testing:wrongDecl";
    }
  }
  /**
   * Single shared runtime type descriptor, returned by `getProdleton` for every instance.
   */
  public static final RTTIManager.Prodleton<PwrongDecl> prodleton = new Prodleton();
   public static final class Prodleton extends RTTIManager.Prodleton<PwrongDecl> {
    @Override
    public PwrongDecl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This assertion only runs when Java assertions are enabled; without it, annotation ASTs are
      // still matched to names by position.
      assert (annotationNames.length == annotationASTs.length);
      int ia_silver_core_location = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
      // Rejects a request for any type that does not unify with AGDcl before any child is reified.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:testing:wrongDecl AST.");
      }
      // The child count must be exactly 5; fewer or more children are rejected with the count that
      // was found.
      if(childASTs.length != 5) {
        throw new SilverError("Production silver:compiler:extension:testing:wrongDecl expected 5 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // The names must match exactly, in both count and order, so an empty list or an extra
      // annotation fails here.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:testing:wrongDecl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_kwd = null;
      try {
        // Each child is reified against its declared type in signature order, so the first child
        // that fails stops the process.
        c_kwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:testing:WrongCode_kwd"), childASTs[0]);
      } catch(SilverException e) {
        // A failure is wrapped with the production name, the child's name, the child count 5 and
        // the child's position, which lets the trace point at the child that failed.
        throw new ChildReifyTraceException("silver:compiler:extension:testing:wrongDecl", "_G_4", 5, 0, e);
      }
      Object c_s = null;
      try {
        c_s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:String_t"), childASTs[1]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:testing:wrongDecl", "s", 5, 1, e);
      }
      Object c_lcurly = null;
      try {
        c_lcurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[2]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:testing:wrongDecl", "_G_2", 5, 2, e);
      }
      Object c_ags = null;
      try {
        c_ags = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AGDcls"), childASTs[3]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:testing:wrongDecl", "ags", 5, 3, e);
      }
      Object c_rcurly = null;
      try {
        c_rcurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[4]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:testing:wrongDecl", "_G_0", 5, 4, e);
      }
      Object location = null;
      try {
        // The location is reified from the first annotation AST; the name check above ensures that
        // it is the location annotation.
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:testing:wrongDecl", "silver:core:location", e);
      }
      return new PwrongDecl(c_kwd, c_s, c_lcurly, c_ags, c_rcurly, location);
    }
    /**
     * Builds a node straight from arrays without any type checks. `counter` walks the children in
     * order and then starts again at 0 for the annotations.
     */
    public final PwrongDecl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;

      // Children
      final Object c_kwd = children[counter];
      counter++;
      final Object c_s = children[counter];
      counter++;
      final Object c_lcurly = children[counter];
      counter++;
      final Object c_ags = children[counter];
      counter++;
      final Object c_rcurly = children[counter];
      counter++;

      // Reset counter
      counter = 0;

      // Annotations
      final Object location = annos[counter];
      // This increment leaves `counter` at 1, matching the one annotation reported by
      // `getAnnoCount`.
      counter++;

      return new PwrongDecl(c_kwd, c_s, c_lcurly, c_ags, c_rcurly, location);

    }

    @Override
    public String getName() {
      return "silver:compiler:extension:testing:wrongDecl";
    }

    @Override
	public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton(){ 
	return NAGDcl.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::AGDcl ::= 'wrongCode' s::String_t '{' ags::AGDcls '}' ";
    }

    @Override
    public int getChildCount() {
      return 5;
    }

    @Override
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh(){
	return occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes(){
      return childInheritedAttributes;
    }
  };
  /**
   * Only position 3 names a nonterminal type; the terminal positions are null, which matches the
   * child tables where only slot 3 is allocated.
   */
  public static final String[] childTypes = {null, null, null, "silver:compiler:definition:core:AGDcls", null};
  public static final NodeFactory<NAGDcl> factory = new Factory();


  public RTTIManager.Prodleton<PwrongDecl> getProdleton() {
    return prodleton;
  }

  @Override
  public final int getNumberOfLocalAttrs() {
	  return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
	  return occurs_local[index];
  }

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * A value of -1 at every position means that no child's inherited context comes from a type
   * variable.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * All local tables are sized by `num_local_attrs` and the getters below index them directly, so
   * any key outside that range throws.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public final Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public final Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  public final Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public final boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
 @Override public String getName() {
 return "silver:compiler:extension:testing:wrongDecl";
 }
 
 /**
  * Forces each child through its getter and checks that its runtime type unifies with the declared
  * one. The first mismatch is wrapped in a TraceException that names the child.
  */
 @Override public final TypeRep getType() {
try{
if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:testing:WrongCode_kwd"),  Reflection.getType(getChild__G_4()))){
throw new SilverInternalError("Unification failed.");
}
}catch(SilverException e){
throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:testing:wrongDecl'", e);
}
try{
if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:String_t"),  Reflection.getType(getChild_s()))){
throw new SilverInternalError("Unification failed.");
}
}catch(SilverException e){
throw new TraceException("While constructing type of child 's' of production 'silver:compiler:extension:testing:wrongDecl'", e);
}
try{
if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"),  Reflection.getType(getChild__G_2()))){
throw new SilverInternalError("Unification failed.");
}
}catch(SilverException e){
throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:testing:wrongDecl'", e);
}
try{
if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:AGDcls"),  Reflection.getType(getChild_ags()))){
throw new SilverInternalError("Unification failed.");
}
}catch(SilverException e){
throw new TraceException("While constructing type of child 'ags' of production 'silver:compiler:extension:testing:wrongDecl'", e);
}
try{
if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"),  Reflection.getType(getChild__G_0()))){
throw new SilverInternalError("Unification failed.");
}
}catch(SilverException e){
throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:testing:wrongDecl'", e);
}
// Reached only when all five children have unified; the result type is the fixed nonterminal
// AGDcl.
return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
}
}//end PwrongDecl
