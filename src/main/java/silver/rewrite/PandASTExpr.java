/*
 * Represents a node with two child expressions, a and b, that models a logical AND. Its
 * synthesized attributes render the node as "(a && b)" and compute a boolean value with
 * short-circuiting: child b's value is read only when a's value is true. Per-production attribute
 * tables are static arrays shared by every instance. The static initializer sizes the per-child
 * slots, and initProductionAttributeDefinitions fills the synthesized slots, so it must run before
 * any node is decorated. The nested Prodleton and Factory rebuild nodes from reflected ASTs or raw
 * child arrays, and both go through the two-argument constructor.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.RTTIManager;
import common.Reflection;

public final class PandASTExpr extends silver.rewrite.NASTExpr {

	/**
	 * Child indexes used with the decorated-node accessors. They must match the order of
	 * childTypes and of the constructor arguments.
	 */
	public final static int i_a = 0;
	public final static int i_b = 1;

	/**
	 * Declared types of the two children, in index order, exposed through Prodleton.getChildTypes.
	 */
	public static final String[]  childTypes = {"silver:rewrite:ASTExpr" , "silver:rewrite:ASTExpr" };



	/**
	 * Sized from Init, so occurs_local and every local table below have exactly this many slots,
	 * and keys passed to the local getters must stay below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_andASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Indexed by the parent type's inherited-attribute numbers. It stays unfilled here because
	 * hasForward returns false.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NASTExpr.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NASTExpr.num_syn_attrs];

	/**
	 * Outer index is the child index (0 for a, 1 for b). The static block allocates each inner
	 * array.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];

	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];

	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	/**
	 * One entry per child. The value -1 is kept for both a and b.
	 */
	public static final int[] childInhContextTypeVars = new int[] {
		// Contexts for 'a'
		-1,
		// Contexts for 'b'
		-1
	};

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];





	static {

		// Each child gets a slot per inherited attribute of the expression type, plus
		// per-synthesized-attribute arrays for translation inherited attributes and their
		// decoration sites.
		childInheritedAttributes[0] = new common.Lazy[NASTExpr.num_inh_attrs];
		childTransInheritedAttributes[0] = new common.Lazy[NASTExpr.num_syn_attrs][];
		childTransDecSites[0] = new common.Lazy[NASTExpr.num_syn_attrs];

		childInheritedAttributes[1] = new common.Lazy[NASTExpr.num_inh_attrs];

		childTransInheritedAttributes[1] = new common.Lazy[NASTExpr.num_syn_attrs][];
		childTransDecSites[1] = new common.Lazy[NASTExpr.num_syn_attrs];

	}

	/**
	 * Demands the stored child, which may still be a thunk, and writes the result back into the
	 * field, so later calls return the evaluated node without demanding again.
	 */
	public final silver.rewrite.NASTExpr getChild_a() {
		silver.rewrite.NASTExpr result = (silver.rewrite.NASTExpr) common.Util.demand(child_a);
		child_a = result;
		return result;
	}
	public final silver.rewrite.NASTExpr getChild_b() {
		silver.rewrite.NASTExpr result = (silver.rewrite.NASTExpr) common.Util.demand(child_b);
		child_b = result;
		return result;
	}



	/**
	 * Hold either an evaluated node or an unevaluated lazy value until a getter demands them.
	 * getChildLazy returns them as they are.
	 */
	private Object child_a;
	private Object child_b;

	/** Construct a new andASTExpr node. */
	public PandASTExpr(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_a, final Object c_b) {
		// The origin argument is accepted so the signature lines up with the other constructors,
		// but only isUniqueInvocation is passed on.
		super(isUniqueInvocation);
		this.child_a = c_a;
		this.child_b = c_b;
	}
	/**
	 * Convenience overloads fill in isUniqueInvocation as false and/or origin as null, then
	 * delegate to the main constructor.
	 */
	public PandASTExpr(final silver.core.NOriginInfo origin, final Object c_a, final Object c_b) {
		this(origin, false, c_a, c_b);
	}
	public PandASTExpr(final boolean isUniqueInvocation, final Object c_a, final Object c_b) {
		this((silver.core.NOriginInfo) null, isUniqueInvocation, c_a, c_b);
	}
	public PandASTExpr(final Object c_a, final Object c_b) {
		this((silver.core.NOriginInfo) null, c_a, c_b);
	}


	/**
	 * Forces the child for index 0 or 1. Any other index returns null instead of throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0:
				return this.getChild_a();
			case 1:
				return this.getChild_b();
			default:
				return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0:
				return this.child_a;
			case 1:
				return this.child_b;
			default:
				return null;
		}
	}

	/**
	 * No child declares a decoration site, so every index yields null.
	 */
	public common.Lazy getChildDecSite(final int index) {
		switch (index) {
			default:
				return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * The index-based getters read the shared static tables directly. An out-of-range key throws
	 * ArrayIndexOutOfBoundsException instead of returning null.
	 */
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	public common.Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	public common.Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	/**
	 * Builds a fresh node from the undecorated forms of both children, taken lazily from the
	 * decorated context.
	 */
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return new PandASTExpr(context.childUndecoratedLazy(i_a), context.childUndecoratedLazy(i_b));
	}

	public boolean hasForward() {
		return false;
	}

	/**
	 * Reached only if a caller ignores hasForward's false result, so it always throws.
	 */
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:rewrite:andASTExpr erroneously claimed to forward");
	}

	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:rewrite:andASTExpr";
	}

	/**
	 * Checks each forced child against the expression type before returning that same type. A
	 * failed unification, or an error raised while typing a child, surfaces as a TraceException
	 * that names the offending child.
	 */
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(this.getChild_a()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:rewrite:andASTExpr'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(this.getChild_b()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'b' of production 'silver:rewrite:andASTExpr'", e);
		}

		return new common.BaseTypeRep("silver:rewrite:ASTExpr");
	}

	// Initialize synthesized attribute definitions.
	static void initProductionAttributeDefinitions() {

		// The Show pretty-printer is invoked on each child's decorated synthesized attribute. The
		// result is concatenated with literal text into "(", a, " && ", b, ")", and every piece is
		// a thunk, so nothing is rendered until it is demanded.
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return (Object) (new silver.langutil.pp.Pcat(false,
					new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return (Object) (new silver.langutil.pp.Pcat(false,
						new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return (Object) (new silver.langutil.pp.Ptext(false, new common.StringCatter("("))); }}),
						new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return (Object) (new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp()).invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_a, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null); }}))); }}),
					new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return (Object) (new silver.langutil.pp.Pcat(false,
						new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return (Object) (new silver.langutil.pp.Pcat(false,
							new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return (Object) (new silver.langutil.pp.Ptext(false, new common.StringCatter(" && "))); }}),
							new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return (Object) (new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp()).invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_b, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null); }}))); }}),
						new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return (Object) (new silver.langutil.pp.Ptext(false, new common.StringCatter(")"))); }}))); }})));
			}
		};
		// Computes the AND result by matching on child a's value. For example, if a yields a false
		// boolean node, a new false boolean node is returned and b is never touched. If a yields
		// true, b's value is returned as it is.
		synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// matchExpr lazily copies child a's value attribute. The copy is taken through an
				// OriginContext built from this node.
				return (silver.core.NAST) ((common.Thunk<silver.core.NAST>) new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() { common.Thunk<silver.core.NAST> matchExpr = (common.Thunk<silver.core.NAST>) new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() { return (silver.core.NAST) (new common.OriginContext(context.getNode(), null)).attrAccessCopy((silver.core.NAST) context.childDecorated(i_a).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));}});
				// matchFail is the fallback taken when a's value is not a boolean node, even after
				// following forwards. It raises an error with the text "Invalid values".
				return (silver.core.NAST) (new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() { common.Thunk<silver.core.NAST> matchFail = new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() { return (silver.core.NAST) ((common.Thunk<silver.core.NAST>) new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() { new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() { return (silver.core.NAST) common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:rewrite ASTExpr.sv:131:4\n")));}});
				return (silver.core.NAST) common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Invalid values")));}})).eval();}});
				// The pattern loop receives a decorated scrutinee and walks its forwarding chain
				// until it finds a boolean node or runs out of forwards.
				common.PatternLazy<common.DecoratedNode, silver.core.NAST> pl = new common.PatternLazy<common.DecoratedNode, silver.core.NAST>() { public silver.core.NAST eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) { 
				while (true) {
					final common.DecoratedNode scrutinee = scrutineeIter;
					final common.Node scrutineeNode = scrutinee.getNode();
					// Only a boolean node matches. Its first child, the raw boolean, is read
					// lazily through childAsIs(0).
					if (scrutineeNode instanceof silver.core.PbooleanAST) {
						final common.Thunk<Boolean> scrutineeValue = (common.Thunk<Boolean>) new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() { public final Boolean eval() { return scrutinee.<Boolean>childAsIs(0);}});
						return (silver.core.NAST) (new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() { final common.Thunk<silver.core.NAST> boolMatchFail = new common.Thunk<silver.core.NAST>(new common.Thunk.Evaluable<silver.core.NAST>() { public final silver.core.NAST eval() { return (silver.core.NAST) ((common.Thunk<silver.core.NAST>) matchFail).eval();}});
						common.PatternLazy<Boolean, silver.core.NAST> boolpl = new common.PatternLazy<Boolean, silver.core.NAST>() { public silver.core.NAST eval(final common.DecoratedNode context, Boolean scrutineeIter) { 
						final boolean scrutinee = scrutineeIter;
						// Short-circuit case. A false left side produces a newly constructed false
						// node, whose origin comes from makeNewConstructionOrigin(true).
						if (!scrutinee) {
							return (silver.core.NAST) (new silver.core.PbooleanAST(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, false));
						}
						// A true left side makes the whole expression equal to child b's value
						// attribute.
						if (scrutinee) {
							return (silver.core.NAST) (new common.OriginContext(context.getNode(), null)).attrAccessCopy((silver.core.NAST) context.childDecorated(i_b).synthesized(Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr));
						}
						return ((common.Thunk<silver.core.NAST>)boolMatchFail).eval();
					}};
					return (silver.core.NAST) boolpl.eval(context, (Boolean) ((common.Thunk<Boolean>) scrutineeValue).eval());
				}}).eval());
			}
			// A non-boolean node without a forward cannot match, so the failure thunk decides the
			// result. Otherwise the loop retries on the forwarded node.
			if (!scrutineeIter.getNode().hasForward()) {
				return ((common.Thunk<silver.core.NAST>)matchFail).eval();
			}
			scrutineeIter = scrutineeIter.forward();
		}}};
				// Decorates a's value with no inherited attributes, then runs the pattern on it.
				// This decoration is what gives the loop a DecoratedNode to inspect and forward.
				return (silver.core.NAST) pl.eval(context, ((common.Thunk<silver.core.NAST>) matchExpr).eval().decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null));}}).eval());}})).eval();
			}
		};
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PandASTExpr> {
		// Singleton describing this production for runtime reflection.
		private Prodleton() { super(); }

		/**
		 * Checks the requested type, the child count of exactly 2 and the empty annotation list,
		 * in that order, before reifying children. Each check raises SilverError on mismatch.
		 */
		@Override
		public PandASTExpr reify(final silver.core.NAST original_ast, final common.ConsCell initialEqs, final common.TypeRep resultType, final silver.core.NAST[] childAsts, final String[] annoNames, final silver.core.NAST[] annoAsts) {
			assert(annoNames.length == annoAsts.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTExpr");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:andASTExpr AST.");
			}
			if (childAsts.length != 2) {
				throw new common.exceptions.SilverError("Production silver:rewrite:andASTExpr expected 2 child(ren), but got " + childAsts.length + ".");
			}
			// Arrays.equals against an empty array, so any annotation at all is rejected.
			final String[] expected_annoNames = new String[] {};
			if (!java.util.Arrays.equals(annoNames, expected_annoNames)) {
				throw new common.exceptions.SilverError("Production silver:rewrite:andASTExpr expected " + common.Util.namesToString(expected_annoNames, "no") + " annotation(s), but got " + common.Util.namesToString(annoNames, "none") + ".");
			}

			Object c_a = null;
			Object c_b = null;

			// Each child is reified as an expression. A failure is wrapped with the production
			// name, the child name, the arity and the index, so the error points at the exact
			// child.
			try {
				c_a = Reflection.reify(initialEqs, new common.BaseTypeRep("silver:rewrite:ASTExpr"), childAsts[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:rewrite:andASTExpr", "a", 2, i_a, e);
			}
			try {
				c_b = Reflection.reify(initialEqs, new common.BaseTypeRep("silver:rewrite:ASTExpr"), childAsts[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:rewrite:andASTExpr", "b", 2, i_b, e);
			}

			return new PandASTExpr(c_a, c_b);
		}
		/**
		 * Reads children[0] and children[1] in order. The annos argument is ignored, and the array
		 * must hold at least two entries.
		 */
		@Override
		public PandASTExpr constructDirect(final Object[] children, final Object[] annos) {
			int cs = 0;
			final Object c_a = children[cs];
			cs++;
			final Object c_b = children[cs];
			cs++;
			cs = 0;
			return new PandASTExpr(c_a, c_b);
		}
		public String getName() {
			return "silver:rewrite:andASTExpr";
		}
		public RTTIManager.Nonterminalton<silver.rewrite.NASTExpr> getNonterminalton() {
			return silver.rewrite.NASTExpr.nonterminalton;
		}
		public String getTypeUnparse() {
			return "top::ASTExpr ::= a::ASTExpr b::ASTExpr ";
		}
		public int getChildCount() {
			return 2;
		}
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
		public String[] getChildTypes() { return PandASTExpr.childTypes; }
		public common.Lazy[][] getChildInheritedAttributes() { return PandASTExpr.childInheritedAttributes; }
	}
	/**
	 * Returns the single shared instance created below, since the Prodleton constructor is
	 * private.
	 */
	public RTTIManager.Prodleton<PandASTExpr> getProdleton() {
		return prodleton;
	}
	public static final RTTIManager.Prodleton<PandASTExpr> prodleton = new Prodleton();


	public static final NodeFactory<silver.rewrite.NASTExpr> factory = new Factory();

	/**
	 * Creates nodes from a children array without using the origin context or the annotations.
	 */
	public static final class Factory extends NodeFactory<silver.rewrite.NASTExpr> {

		public final silver.rewrite.NASTExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PandASTExpr(children[0], children[1]);
		}

		/**
		 * The nested AppTypeRep applies a two-argument function type to ASTExpr, ASTExpr and then
		 * the ASTExpr result, which encodes the type ASTExpr, ASTExpr to ASTExpr.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:ASTExpr"));
		}
		public final String toString() { return "silver:rewrite:andASTExpr"; }
	}
}
