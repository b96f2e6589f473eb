/*
 * Models the concrete-syntax production `'try' '(' s::StrategyExpr_c ')'` as a tree node of the
 * StrategyExpr_c nonterminal, with four children that are kept lazy until a getter forces and
 * caches them. Attribute equations live in static tables shared by every instance and are filled
 * by initProductionAttributeDefinitions. Those equations unparse the node as "try(...)", build a
 * Ptry abstract node, and pass the child a generated name with "_try_arg" appended. The nested
 * Factory builds nodes from plain child and annotation arrays. The nested Prodleton builds them
 * from reified ASTs, checking the result type, the child count and the annotation names first.
 */
package silver.compiler.extension.strategyattr;

public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0 extends NStrategyExpr_c {

	/**
	 * Child positions in production order: try keyword 0, left paren 1, s 2, right paren 3;
	 * getChild, getChildLazy, the factories and reify all rely on this order.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_s = 2;
	public static final int i__G_0 = 3;

	/**
	 * Only the nonterminal child s has a type name here; the three terminal positions are null.
	 */
	public static final String[] childTypes = new String[] {
		null,
		null,
		"silver:compiler:extension:strategyattr:StrategyExpr_c",
		null
	};
	/**
	 * The size of every local-attribute table below comes from this count in Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so all instances of this production share one set of equations,
	 * indexed by attribute id from Init.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * Outer arrays have one slot per child (4); only slot 2 is allocated, in the static block.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[4][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[4][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	/**
	 * Every child has -1 here.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1,-1,-1,-1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only s, the sole nonterminal child, gets inherited and translation tables; slots 0, 1
		// and 3 stay null, so getChildInheritedAttributes(0) returns null.
		childInheritedAttributes[2] = new common.Lazy[num_inh_attrs];
		childTransInheritedAttributes[2] = new common.Lazy[num_syn_attrs][];
		childTransDecSites[2] = new common.Lazy[num_syn_attrs];
	}

	/**
	 * Each child field holds either an unevaluated value or, once a getter has run, the forced
	 * one.
	 */
	private Object childTry;
	private Object childLParen;
	private Object child_s;
	private Object childRParen;


	/**
	 * The origin argument is not stored; isUniqueInvocation and the location annotation go to the
	 * superclass.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object param_try, final Object param_lParen, final Object param_s, final Object param_rParen, final Object anno_silver_core_location) {
		super(isUniqueInvocation,anno_silver_core_location);
		this.childTry = param_try;
		this.childLParen = param_lParen;
		this.child_s = param_s;
		this.childRParen = param_rParen;
	}
	/**
	 * The shorter constructors chain here, defaulting origin to null and isUniqueInvocation to
	 * false.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0(final silver.core.NOriginInfo origin, final Object param_try, final Object param_lParen, final Object param_s, final Object param_rParen, final Object anno_silver_core_location) {
		this(origin,false,param_try,param_lParen,param_s,param_rParen,anno_silver_core_location);
	}

	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0(final boolean isUniqueInvocation, final Object param_try, final Object param_lParen, final Object param_s, final Object param_rParen, final Object anno_silver_core_location) {
		this(null,isUniqueInvocation,param_try,param_lParen,param_s,param_rParen,anno_silver_core_location);
	}
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0(final Object param_try, final Object param_lParen, final Object param_s, final Object param_rParen, final Object anno_silver_core_location) {
		this(null,param_try,param_lParen,param_s,param_rParen,anno_silver_core_location);
	}
	final public silver.compiler.extension.strategyattr.TTry_t getChild__G_3() {
		// demand forces the stored value if it is still lazy; the cast throws ClassCastException
		// if the child is not a try token.
		final silver.compiler.extension.strategyattr.TTry_t undec = (silver.compiler.extension.strategyattr.TTry_t) common.Util.demand(childTry);
		
		// Writing back the forced value means later calls skip evaluation, and getChildLazy then
		// returns the forced object.
		childTry = undec;
		return undec;
	}
	final public silver.compiler.definition.core.TLParen_t getChild__G_2() {
		final silver.compiler.definition.core.TLParen_t undec = (silver.compiler.definition.core.TLParen_t) common.Util.demand(childLParen);
		
		childLParen = undec;
		return undec;
	}
	final public silver.compiler.extension.strategyattr.NStrategyExpr_c getChild_s() {
		final silver.compiler.extension.strategyattr.NStrategyExpr_c undec = (silver.compiler.extension.strategyattr.NStrategyExpr_c) common.Util.demand(child_s);
		
		child_s = undec;
		return undec;
	}
	final public silver.compiler.definition.core.TRParen_t getChild__G_0() {
		final silver.compiler.definition.core.TRParen_t undec = (silver.compiler.definition.core.TRParen_t) common.Util.demand(childRParen);
		
		childRParen = undec;
		return undec;
	}

	
	@Override
	public final Object getChild(final int index) {
		// An index outside 0..3 yields null rather than an exception.
		switch(index) {
			case i__G_3: return getChild__G_3();
			case i__G_2: return getChild__G_2();
			case i_s: return getChild_s();
			case i__G_0: return getChild__G_0();
			default: return null;
		}
	}

	@Override
	public final Object getChildLazy(final int index) {
		// Returns the field as stored, without forcing it, so the result may be lazy or already
		// evaluated.
		switch(index) {
			case i__G_3: return childTry;
			case i__G_2: return childLParen;
			case i_s: return child_s;
			case i__G_0: return childRParen;
			default: return null;
		}
	}

	@Override
	public final common.Lazy getChildDecSite(final int index) {
		// No child has a declaration site, so every index yields null.
		switch(index) {
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 4;
	}

	@Override
        public final common.Lazy getSynthesized(final int index) {
                // The index is not range-checked; attributes without an equation in
                // initProductionAttributeDefinitions read as null.
                return synthesizedAttributes[index];
        }
	
	public final common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public final common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	
	public final common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	
	public final common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	public final common.Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	public final common.Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	
	// Abstract methods
	@Override
	public final common.Node evalUndecorate(final common.DecoratedNode context) {
		// Rebuilds an undecorated copy: the three terminals and the location are reused as stored,
		// while s is replaced by the context's undecorated lazy view of that child.
		return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0(childTry, childLParen, context.childUndecoratedLazy(i_s), childRParen, this.anno_silver_core_location);
	}
	
	/**
	 * @return true if this production forwards, false otherwise
	 */
	@Override
	public boolean hasForward() {
		// Always false, so evalForward is never expected to run and throws if it does.
		return false;
	}
	public final common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0 erroneously claimed to forward");
	}
	

	@Override
public common.Lazy getForwardInheritedAttributes(int key) {
		return forwardInheritedAttributes[key];
	}

	@Override
	public final common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public final common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	@Override
	public final boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
		
	@Override
	public final java.lang.String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	
	/** {@inheritDoc} */
	@Override
	public java.lang.String getName() { return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0"; }
	
	/**
	 * Checks each child against its expected type and gives the type of this production.
	 */
	@Override
	public final common.TypeRep getType() {
		// Each check forces its child through the getter, then unifies the child's runtime type
		// with the declared one; a failed unification or any Silver error is rethrown as a
		// TraceException naming the child.
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:Try_t"), common.Reflection.getType(getChild__G_3()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), common.Reflection.getType(getChild__G_2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), common.Reflection.getType(getChild_s()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), common.Reflection.getType(getChild__G_0()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0'", e);
		}

		// Reached only when all four children unify; the production's result type is
		// StrategyExpr_c.
		return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
	}


	

	static void initProductionAttributeDefinitions() {
		// unparse: concatenates "try(", the child's unparse string and ")"; e.g. a child unparsing
		// to "fail" gives "try(fail)". The child's value is cast to StringCatter.
		synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
								final common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter(new common.StringCatter("try("), new common.StringCatter(((common.StringCatter)context.childDecorated(i_s).synthesized(silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c)), new common.StringCatter(")")));
		}};
		synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
								final common.OriginContext originCtx = context.originCtx;
			// ast: builds a Ptry from the child's ast (lazy), this node's inherited givenGenName
			// (lazy) and a thunk that finds the location annotation on the term that was
			// decorated. None of these is evaluated until Ptry demands it.
			return new silver.compiler.extension.strategyattr.Ptry(false, context.childDecoratedSynthesizedLazy(i_s, silver.compiler.extension.strategyattr.Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), context.contextInheritedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c) , new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() { return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }
			})
			);
		}};
		// givenGenName for child s: the parent's inherited givenGenName joined with "_try_arg"
		// through the String Semigroup append; e.g. "foo" becomes "foo_try_arg".
		childInheritedAttributes[i_s][silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
								final common.OriginContext originCtx = context.originCtx;
			return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.contextInheritedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new common.StringCatter("_try_arg")}, null);
		}};
	}

	/**
	 * One shared factory instance serves all callers.
	 */
	public static final common.NodeFactory<silver.compiler.extension.strategyattr.NStrategyExpr_c> factory = new Factory();

	public final static class Factory extends common.NodeFactory<silver.compiler.extension.strategyattr.NStrategyExpr_c> {
	

		
		public Factory() { super(); }	

		@Override
		public final silver.compiler.extension.strategyattr.NStrategyExpr_c invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Positions 0..3 of children map to try, lParen, s and rParen, and annotations[0] is
			// the location; the array lengths are not checked here.
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0(children[0], children[1], children[2], children[3], annotations[0]);
		}
		

		@Override
		public final common.AppTypeRep getType() {
			// Curried function type with 4 positional parameters and the named parameter
			// "location": each AppTypeRep layer applies one argument type in order (Try_t,
			// LParen_t, StrategyExpr_c, RParen_t, Location), and the outermost supplies the result
			// StrategyExpr_c.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new java.lang.String[]{"location"}), new common.BaseTypeRep("silver:compiler:extension:strategyattr:Try_t")), new common.BaseTypeRep("silver:compiler:definition:core:LParen_t")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new common.BaseTypeRep("silver:compiler:definition:core:RParen_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
		}

		@Override
		public final java.lang.String toString() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0";
		}

	}

	public final static common.RTTIManager.Prodleton<silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0> prodleton = new Prodleton();

	public final static class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0> {

		@Override
		public final silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0 reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final java.lang.String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			
			// Enforced only when JVM assertions are enabled; annotationASTs is indexed by position
			// below.
			assert(annotationNames.length == annotationASTs.length);

			int locationIndex = 0;
			
			{
				final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
				// The requested result type must unify with StrategyExpr_c, otherwise reification
				// targets the wrong nonterminal and a SilverError is thrown.
				boolean uRes = common.TypeRep.unify(resultType, givenType);
				if (!uRes) {
					throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0 AST.");
				}
			}
	
			// Exactly four child ASTs are required, one per production child.
			if (childASTs.length != 4) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0 expected 4 child(ren), but got " + childASTs.length + '.');
			}
			
			final java.lang.String[] expectedAnnotationNames = new java.lang.String[]{"silver:core:location"};
			// Arrays.equals demands the same length and order, so annotationNames must be exactly
			// ["silver:core:location"]; a missing or extra annotation is rejected.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0 expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + '.');
			}

		
			final Object child_0;
			Object z_0 = null;
			try {
				// Each child is reified against its expected type; a failure is rethrown with the
				// child's name, the child count 4 and its position so the error points at the
				// offending child.
				z_0 = common.Reflection.reify(
					rules,
					new common.BaseTypeRep("silver:compiler:extension:strategyattr:Try_t"),
					childASTs[0]);

				child_0 = z_0;
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0", "_G_3", 4, 0, e);
			}
			final Object child_1;
			Object z_1 = null;
			try {
				z_1 = common.Reflection.reify(
					rules,
					new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"),
					childASTs[1]);

				child_1 = z_1;
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0", "_G_2", 4, 1, e);
			}
			final Object child_2;
			Object z_2 = null;
			try {
				z_2 = common.Reflection.reify(
					rules,
					new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"),
					childASTs[2]);

				child_2 = z_2;
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0", "s", 4, 2, e);
			}
			final Object child_3;
			Object z_3 = null;
			try {
				z_3 = common.Reflection.reify(
					rules,
					new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"),
					childASTs[3]);

				child_3 = z_3;
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0", "_G_0", 4, 3, e);
			}
		
			{
				// Children are collected in position order to match the constructor's parameter
				// order.
				final Object[] childResults = new Object[4];
				childResults[0] = child_0;
				childResults[1] = child_1;
				childResults[2] = child_2;
				childResults[3] = child_3;

				final Object[] annoResults = new Object[1];
								
				final Object anno_0;
				Object z_anno_0 = null;
				try {
					// The single annotation is reified as a Location; its failure is reported
					// under the annotation's full name.
					z_anno_0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
					anno_0 = z_anno_0;
				} catch (common.exceptions.SilverException e) {
					throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0", "silver:core:location", e);
				}
				annoResults[0] = anno_0;
				
				return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0(childResults[0], childResults[1], childResults[2], childResults[3], annoResults[0]);
			}
		}

		@Override
		public silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0 constructDirect(final Object[] children, final Object[] annos) {
			// Reads children 0..3 in order, then resets the counter to read annotation 0; the
			// lengths are not checked, so short arrays throw ArrayIndexOutOfBoundsException.
			int counter = 0;
			final Object child_0 = children[counter];
counter++;
			final Object child_1 = children[counter];
counter++;
			final Object child_2 = children[counter];
counter++;
			final Object child_3 = children[counter];
counter++;
			counter = 0;
								
			final Object anno_0 = annos[counter];
counter++;
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0(child_0, child_1, child_2, child_3, anno_0);
		}

		@Override
		public java.lang.String getName() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0";
		}

		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.extension.strategyattr.NStrategyExpr_c> getNonterminalton() {
			return silver.compiler.extension.strategyattr.NStrategyExpr_c.nonterminalton;
		}

		@Override
		public java.lang.String getTypeUnparse() {
			// Signature text of the production for display: a top StrategyExpr_c over 'try', '(',
			// s::StrategyExpr_c and ')'.
			return " => top::StrategyExpr_c ::= 'try' '(' s::StrategyExpr_c ')' ";
		}

		@Override
		public int getChildCount() {
			// Must stay in step with childASTs.length checked in reify and with
			// getNumberOfChildren.
			return 4;
		}

		@Override
		public int getAnnoCount() {
			// The one annotation is the location, matching expectedAnnotationNames in reify.
			return 1;
		}
		public java.lang.String[] getOccursInh() {
			return occurs_inh;
		}

		public final java.lang.String[] getChildTypes() {
			return childTypes;
		}

		/**
		 * Exposes the shared static table in which only slot 2 is allocated.
		 */
		public final common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}

	}
	@Override
	public final common.RTTIManager.Prodleton<silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0> getProdleton() {
		// Returns the one static Prodleton shared by all instances of this production.
		return prodleton;
	}
}
