/*
 * Models the quote-expression production, which takes a keyword token, a left curly, an Expr child
 * named ast and a right curly, plus a location annotation. Each child field may hold a thunk or a
 * value, and the child getters force it and cache the result. The node's meaning comes through
 * forwarding: evalForward builds an undecorated copy of the decorated ast, reflects it into an AST
 * value and passes it, with the node's location, to the translate function. Per-production
 * attribute tables are static and shared by all instances, and initProductionAttributeDefinitions
 * fills in the unparse equation. The nested Prodleton rebuilds nodes from reflected ASTs or from
 * raw value arrays, and Factory builds nodes from child arrays and reports the production's
 * curried function type.
 */
package silver.compiler.extension.silverconstruction;

import common.Lazy;

import silver.compiler.definition.core.NExpr;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Syntax:
 * Silver_Expr {
 *     z + w
 * }
 */
public final class PquoteExpr extends NExpr {
	/**
	 * Child indices used by getChild, getChildLazy, evalUndecorate and Factory.invoke; they also
	 * match the positions 0 to 3 in childASTs and childTypes used by reify, so reordering children
	 * means changing every one of those places together.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_ast = 2;
	public static final int i__G_0 = 3;
	/**
	 * Only slot 2 (ast) names a type here; the three token children have null entries.
	 */
	public static final String childTypes[] = {
		null,
		null,
		"silver:compiler:definition:core:Expr",
		null
	};
	/**
	 * Sizes all the local-attribute tables below, so every local key must be below this count.
	 */
	public static final int num_local_attrs = silver.compiler.extension.silverconstruction.Init.count_local__ON__silver_compiler_extension_silverconstruction_quoteExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so every PquoteExpr instance shares them; the instance accessors
	 * further down only index into them, and an empty slot reads as null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	/**
	 * The outer arrays have one slot per child (4); only slot 2 gets an inner array in the static
	 * block, so the token slots stay null.
	 */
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
	 * -1 for each of the four children.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each of these starts as whatever the constructor received, thunk or value, and is
	 * overwritten with the forced value by its getChild method.
	 */
	private Object silverExpr;
	private Object lCurly;
	private Object ast;
	private Object rCurly;

	static {
		// Only the ast child is a decorable Expr, so it is the only child that gets
		// inherited-attribute slots; its translation-attribute tables are sized by the
		// synthesized-attribute count.
		childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[NExpr.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[NExpr.num_syn_attrs];
	}

	/**
	 * The origin argument is accepted but neither stored nor passed to super.
	 */
	public PquoteExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object silverExpr, final Object lCurly, final Object ast, final Object rCurly, final Object anno_silver_core_location) {
		super(isUniqueInvocation, anno_silver_core_location);
		this.silverExpr = silverExpr;
		this.lCurly = lCurly;
		this.ast = ast;
		this.rCurly = rCurly;
	}

	/**
	 * Delegates with isUniqueInvocation set to false.
	 */
	public PquoteExpr(final NOriginInfo origin, final Object silverExpr, final Object lCurly, final Object ast, final Object rCurly, final Object anno_silver_core_location) {
		this(origin, false, silverExpr, lCurly, ast, rCurly, anno_silver_core_location);
	}

	/**
	 * Delegates with a null origin.
	 */
	public PquoteExpr(final boolean isUniqueInvocation, final Object silverExpr, final Object lCurly, final Object ast, final Object rCurly, final Object anno_silver_core_location) {
		this((NOriginInfo)null, isUniqueInvocation, silverExpr, lCurly, ast, rCurly, anno_silver_core_location);
	}

	/**
	 * Shortest form, used by reify, constructDirect, Factory and evalUndecorate; it ends with a
	 * null origin and isUniqueInvocation false.
	 */
	public PquoteExpr(final Object silverExpr, final Object lCurly, final Object ast, final Object rCurly, final Object anno_silver_core_location) {
		this((NOriginInfo)null, silverExpr, lCurly, ast, rCurly, anno_silver_core_location);
	}

	public final silver.compiler.extension.silverconstruction.TSilverExpr_t getChild__G_3() {
		// common.Util.demand forces a thunk; writing the result back means later calls skip
		// evaluation. A value of the wrong type fails here with a ClassCastException.
		silver.compiler.extension.silverconstruction.TSilverExpr_t child = (silver.compiler.extension.silverconstruction.TSilverExpr_t)common.Util.demand(silverExpr);
		silverExpr = child;
		return child;
	}

	public final silver.compiler.definition.core.TLCurly_t getChild__G_2() {
		silver.compiler.definition.core.TLCurly_t child = (silver.compiler.definition.core.TLCurly_t)common.Util.demand(lCurly);
		lCurly = child;
		return child;
	}

	public final silver.compiler.definition.core.NExpr getChild_ast() {
		silver.compiler.definition.core.NExpr child = (silver.compiler.definition.core.NExpr)common.Util.demand(ast);
		ast = child;
		return child;
	}

	public final silver.compiler.definition.core.TRCurly_t getChild__G_0() {
		silver.compiler.definition.core.TRCurly_t child = (silver.compiler.definition.core.TRCurly_t)common.Util.demand(rCurly);
		rCurly = child;
		return child;
	}

	@Override
	public final Object getChild(final int i) {
		// An index outside 0 to 3 returns null instead of throwing.
		switch(i) {
		case i__G_3: return getChild__G_3();
		case i__G_2: return getChild__G_2();
		case i_ast: return getChild_ast();
		case i__G_0: return getChild__G_0();
		default: return null;
		}
	}
	
	@Override
	public final Object getChildLazy(final int i) {
		// Returns the stored field as is, without forcing, so callers may get an unevaluated
		// thunk.
		switch(i) {
		case i__G_3: return silverExpr;
		case i__G_2: return lCurly;
		case i_ast: return ast;
		case i__G_0: return rCurly;
		default: return null;
		}
	}
	
	@Override
	public final Lazy getChildDecSite(final int i) {
		// No child has a declaration site, so every index returns null.
		switch(i) {
		default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		// Must agree with childTypes.length and Prodleton.getChildCount.
		return 4;
	}

	@Override
	public Lazy getSynthesized(final int syn) {
		// A synthesized attribute with no equation for this production gives null.
		return synthesizedAttributes[syn];
	}

	@Override
	public final Lazy[] getLocalInheritedAttributes(final int localKey) {
		return localInheritedAttributes[localKey];
	}
	@Override
	public final Lazy[] getChildInheritedAttributes(final int childKey) {
		return childInheritedAttributes[childKey];
	}
	@Override
	public final Lazy[][] getLocalTransInheritedAttributes(final int localKey) {
		return localTransInheritedAttributes[localKey];
	}
	@Override
	public final Lazy[][] getChildTransInheritedAttributes(final int childKey) {
		return childTransInheritedAttributes[childKey];
	}


	@Override
	public final Lazy[] getLocalTransDecSites(final int localKey) {
		return localTransDecSites[localKey];
	}

	@Override
	public final Lazy[] getChildTransDecSites(final int childKey) {
		return childTransDecSites[childKey];
	}


	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		// Keeps the token children and location as stored, but replaces ast with the undecorated
		// form taken from the context.
		return new PquoteExpr(
			silverExpr,
			lCurly,
			context.childUndecoratedLazy(i_ast),
			rCurly,
			anno_silver_core_location);
	}

	@Override
	public final boolean hasForward() {
		// Every instance forwards, so attributes without an equation here are taken from the tree
		// that evalForward returns.
		return true;
	}

	@Override
	public final common.Node evalForward(final common.DecoratedNode context) {
		// Both arguments to Ptranslate are thunks, so neither the location lookup nor the
		// reflection runs until the translate function demands them.
		return silver.compiler.metatranslation.Ptranslate.invoke(new common.OriginContext(context.getNode(), null),
			new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// Reads the location annotation from the term that context decorated, not from
					// this node's own field.
					return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
				}
			}),
			new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// Preflect turns a term into an AST value; the term here is the result of Pnew
					// on the decorated ast child, which gives an undecorated copy of it.
					return silver.reflect.util.Preflect.invoke(new common.OriginContext(context.getNode(), null),
						new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// The ast child is passed lazily, so it is decorated only if Pnew
								// forces it.
								return silver.core.Pnew.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(i_ast));
							}
						})
					);
				}
			})
		);
	}

	@Override
	public final common.Lazy getForwardInheritedAttributes(final int fwdKey) {
		// Indexed by forwarded inherited-attribute key; an unset key yields null.
		return forwardInheritedAttributes[fwdKey];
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
		// Equals the length of occurs_local and of each local table above.
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int i) {
		// Entries of occurs_local are null unless set; an index at or beyond num_local_attrs
		// throws.
		return occurs_local[i];
	}



	@Override
	public final String getName() {
		// Same full name as in the getType error messages, Prodleton.getName and Factory.toString.
		return "silver:compiler:extension:silverconstruction:quoteExpr";
	}

	@Override
	public final common.TypeRep getType() {
		// Forces each child in turn and unifies it with its expected type; the first failure is
		// rethrown as a TraceException naming that child, and later children are not checked.
		try {
			 // A false result from unify is turned into a SilverInternalError, which the catch
			 // just below wraps with the child's name.
			 if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:silverconstruction:SilverExpr_t"), common.Reflection.getType(getChild__G_3()))) {
				 throw new common.exceptions.SilverInternalError("Unification failed.");
			 }
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:silverconstruction:quoteExpr'", e);
		}
		try {
			 if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), common.Reflection.getType(getChild__G_2()))) {
				 throw new common.exceptions.SilverInternalError("Unification failed.");
			 }
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:silverconstruction:quoteExpr'", e);
		}
		try {
			 if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_ast()))) {
				 throw new common.exceptions.SilverInternalError("Unification failed.");
			 }
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'ast' of production 'silver:compiler:extension:silverconstruction:quoteExpr'", e);
		}
		try {
			 if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), common.Reflection.getType(getChild__G_0()))) {
				 throw new common.exceptions.SilverInternalError("Unification failed.");
			 }
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:silverconstruction:quoteExpr'", e);
		}
		// Reached only when all four children unify, and then always reports Expr.
		return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	static void initProductionAttributeDefinitions() {
		// Unparse concatenates the keyword and braces around the ast's own unparse with no spaces
		// added: if ast unparses to "z + w", the result is "Silver_Expr {z + w}".
		silver.compiler.extension.silverconstruction.PquoteExpr.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {@Override public final Object eval(final common.DecoratedNode context) {
			common.OriginContext __originCtx_lhs;
			__originCtx_lhs = context.originCtx;
			return new common.StringCatter(new common.StringCatter("Silver_Expr {"), new common.StringCatter((/* in occurrence 'ast' for phylum 'silver:compiler:definition:core:Expr' */ (common.StringCatter)((common.DecoratedNode)context.childDecorated(i_ast)).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)), new common.StringCatter("}")));
		}};
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PquoteExpr> {
		@Override
		public final PquoteExpr reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Runs only when assertions are enabled; otherwise mismatched arrays are caught by the
			// annotation-name check below.
			assert(annotationNames.length == annotationASTs.length);
			
			// Position of the location AST in annotationASTs; with a single expected annotation it
			// is 0.
			int ia_silver_core_location = 0;
			
			final common.TypeRep __resultType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
			// Unification lets a caller ask for a type variable that then binds to Expr; any other
			// concrete type fails here.
			if (!common.TypeRep.unify(resultType, __resultType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + __resultType.toString() + " production silver:compiler:extension:silverconstruction:quoteExpr AST.");
			}
			
			// Checked before childASTs is indexed, so a wrong count gives this message rather than
			// an array index error.
			if (childASTs.length != 4) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:silverconstruction:quoteExpr expected 4 child(ren), but got " + childASTs.length + ".");
			}
			
			final String[] __expectedAnnotationNames = new String[] {"silver:core:location"};
			// Arrays.equals needs the same names in the same order, so a missing, extra or renamed
			// annotation fails; with no annotations the message reports "none".
			if (!java.util.Arrays.equals(annotationNames, __expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:silverconstruction:quoteExpr expected " + common.Util.namesToString(__expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			
			Object child_silverExpr = null;
			Object child_lCurly = null;
			Object child_ast = null;
			Object child_rCurly = null;
			Object anno_silver_core_location = null;
			
			try {
				// Each child is reified against its expected type, and a failure is wrapped with
				// the child's name, the child count 4 and its position.
				child_silverExpr = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:silverconstruction:SilverExpr_t"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:quoteExpr", "_G_3", 4, 0, e);
			}
			
			try {
				child_lCurly = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:quoteExpr", "_G_2", 4, 1, e);
			}
			
			try {
				child_ast = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:quoteExpr", "ast", 4, 2, e);
			}
			
			try {
				child_rCurly = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:quoteExpr", "_G_0", 4, 3, e);
			}
			
			try {
				anno_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:silverconstruction:quoteExpr", "silver:core:location", e);
			}
			// The rebuilt node keeps no origin information from origAST.
			return new PquoteExpr(child_silverExpr, child_lCurly, child_ast, child_rCurly, anno_silver_core_location);
		}

		@Override
		public final PquoteExpr constructDirect(final Object[] childValues, final Object[] annoValues) {
			// The same counter walks childValues and is then reset for annoValues, so childValues
			// needs at least 4 entries and annoValues at least 1.
			int i = 0;
			final Object val_silverExpr = childValues[i];
			i++;
			final Object val_lCurly = childValues[i];
			i++;
			final Object val_ast = childValues[i];
			i++;
			final Object val_rCurly = childValues[i];
			i++;
			i = 0;
			final Object val_silver_core_location = annoValues[i];
			i++;
			return new PquoteExpr(val_silverExpr, val_lCurly, val_ast, val_rCurly, val_silver_core_location);
		}

		@Override
		public final String getName() { return "silver:compiler:extension:silverconstruction:quoteExpr"; }
		@Override
		public final common.RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
		/**
		 * Shows the concrete syntax: the keyword, braces and the one named Expr child.
		 */
		@Override
		public final String getTypeUnparse() { return "top::Expr ::= 'Silver_Expr' '{' ast::Expr '}' "; }
		@Override
		public final int getChildCount() { return 4; }
		@Override
		public final int getAnnoCount() { return 1 ; }
		
		public final String[] getOccursInh() { return occurs_inh; }
		@Override
		public final String[] getChildTypes() { return childTypes; }
		@Override
		public final common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	@Override
	public final common.RTTIManager.Prodleton<PquoteExpr> getProdleton() { return PquoteExpr.prodleton; }
	
	/**
	 * Single shared instance, returned by getProdleton.
	 */
	public static final common.RTTIManager.Prodleton<PquoteExpr> prodleton = new Prodleton();
	public static final common.NodeFactory<NExpr> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NExpr> {
		public Factory() {}
	
		@Override
		public final NExpr invoke(final common.OriginContext __originCtx, final Object[] children, final Object[] annotations) {
			// The origin context is ignored; children are read with the same index constants as
			// getChild, and annotations[0] is the location.
			return new PquoteExpr(children[i__G_3], children[i__G_2], children[i_ast], children[i__G_0], annotations[0]);
		}
	
		@Override
		public final common.AppTypeRep getType() {
			// The type is built as curried application: a four-parameter function type with a
			// named location parameter, applied to the four child types, then Location, then the
			// result type Expr.
			return new common.AppTypeRep (
				new common.AppTypeRep (
					new common.AppTypeRep (
						new common.AppTypeRep (
							new common.AppTypeRep (
								new common.AppTypeRep (
									new common.FunctionTypeRep(4, new String[] {"location"}),
								new common.BaseTypeRep("silver:compiler:extension:silverconstruction:SilverExpr_t")),
							new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t")),
						new common.BaseTypeRep("silver:compiler:definition:core:Expr")),
					new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t")), 
					new common.BaseTypeRep("silver:core:Location")), 
				new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
	
		@Override
		public final String toString() {
			// Same production name as getName, so a factory prints as the production it builds.
			return "silver:compiler:extension:silverconstruction:quoteExpr";
		}
	}
}
