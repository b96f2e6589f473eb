/*
 * Wraps a value of any type as an ASTExpr node with one child, x, and reads it back through two
 * synthesized attributes that reflect x into an AST with Preflect.invoke. The pp attribute
 * pretty-prints that AST, and the value attribute returns the AST itself. The child is held lazily
 * and is forced only on first access through getChild_x. The Prodleton rebuilds a node from an AST
 * after checking the result type, the child count and the annotations, while Factory and
 * constructDirect build a node straight from a children array. The attribute tables are static, so
 * every instance shares them, and synthesizedAttributes gets its entries only when
 * initProductionAttributeDefinitions runs.
 */
package silver.rewrite;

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
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.reflect.util.Preflect;

@SuppressWarnings("unused")
public final class PanyASTExpr extends NASTExpr {

	public static final int i_x = 0;

	/**
	 * Holds whatever the constructor received until getChild_x first demands it, and holds the
	 * demanded value after that.
	 */
	private Object child_x;
	public final Object getChild_x() {
		// The demanded result is written back to the field, so later calls return it without
		// demanding again.
		final Object undecChild = Util.demand(child_x);
		child_x = undecChild;
		return undecChild;
	}

	@Override
	public Object getChild(final int index) {
		// Index 0 is the only child, and any other index yields null instead of throwing.
		switch (index) {
		case 0: return getChild_x();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		// Returns the field exactly as stored, so a child that is still pending is not forced.
		case 0: return child_x;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {switch (index) {default: return null;}}

	@Override
	public final int getNumberOfChildren() {
		return 1;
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
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {return localTransInheritedAttributes[key];}
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {return childTransInheritedAttributes[key];}

	@Override
	public Lazy[] getLocalTransDecSites(final int key) {return localTransDecSites[key];}
	@Override
	public Lazy[] getChildTransDecSites(final int key) {return childTransDecSites[key];}

	// Undecorate
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// The node has no decorated-only state to drop, so undecorating yields the node itself.
		return this;
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// hasForward returns false, so this line runs only if a caller ignores that answer.
		throw new SilverInternalError("Production silver:rewrite:anyASTExpr erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {return forwardInheritedAttributes[index];}

	/**
	 * Only isUniqueInvocation is passed to the superclass, and the child is stored without being
	 * evaluated.
	 */
	public PanyASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_x) {
		super(isUniqueInvocation);
		child_x = c_x;
	}

	/**
	 * Defaults isUniqueInvocation to false.
	 */
	public PanyASTExpr(final NOriginInfo origin, final Object c_x) {
		this(origin, false, c_x);
	}

	/**
	 * Defaults origin to null.
	 */
	public PanyASTExpr(final boolean isUniqueInvocation, final Object c_x) {
		this(null, isUniqueInvocation, c_x);
	}

	public PanyASTExpr(final Object c_x) {
		this(null, c_x);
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
		return "silver:rewrite:anyASTExpr";
	}

	@Override
	public final TypeRep getType() {
		// Unifying a fresh type variable with the child's runtime type surfaces a broken child as
		// a TraceException that names x. The returned type is ASTExpr whatever x holds, because x
		// is typed by a free variable.
		final VarTypeRep freshType = new VarTypeRep();
		try {
			if(!TypeRep.unify(freshType, Reflection.getType(getChild_x())))
				throw new SilverInternalError("Unification failed.");
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'x' of production 'silver:rewrite:anyASTExpr'", e);
		}
		return new BaseTypeRep("silver:rewrite:ASTExpr");
	}

	/**
	 * The count comes from Init, and every local table below is sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_anyASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	static void initProductionAttributeDefinitions() {
		// pp: reflect the child into an AST and pretty-print that AST
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {@Override public final Object eval(final DecoratedNode context) {OriginContext originCtx = context.originCtx;
			// Child x is reflected as-is from childAsIsLazy without being decorated. The resulting
			// AST is then decorated with null for all three attribute arrays, so it receives no
			// inherited attributes before its pp is read.
			return Preflect.invoke(new OriginContext(context.getNode(),null), context.childAsIsLazy(i_x)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.langutil.reflect.Init.silver_langutil_pp__ON__silver_core_AST);
		}};
		// value returns the reflected AST itself, without decorating it.
		synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {@Override public final Object eval(final DecoratedNode context) {OriginContext originCtx = context.originCtx;
			return Preflect.invoke(new OriginContext(context.getNode(),null), context.childAsIsLazy(i_x));
		}};
	}



	/**
	 * A single shared instance, also returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PanyASTExpr> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PanyASTExpr> {
		@Override
		public PanyASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check runs only when Java assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			// A fresh variable leaves the child's reify target unconstrained, matching x::a.
			final VarTypeRep freshType = new VarTypeRep();
			final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
			// A request for any result type that does not unify with ASTExpr, such as a String,
			// ends here with a SilverError.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:anyASTExpr AST.");
			if(childASTs.length != 1)
				throw new SilverError("Production silver:rewrite:anyASTExpr expected 1 child(ren), but got " + childASTs.length + ".");
			// With an empty expected array, Arrays.equals fails for any supplied annotation name.
			final String[] expectedAnnotationNames = new String[]{};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:rewrite:anyASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			Object c_x = null;
			try {
				// A reify failure is rethrown with the production name, child name x, child count
				// 1 and index 0.
				c_x = Reflection.reify(rules, freshType, childASTs[0]);
			} catch (final SilverException e) {throw new ChildReifyTraceException("silver:rewrite:anyASTExpr", "x", 1, 0, e);}
			// The node is built through the one-argument constructor, so its origin is null and
			// isUniqueInvocation is false.
			return new PanyASTExpr(c_x);
		}

		@Override
		public PanyASTExpr constructDirect(final Object[] children, final Object[] annos) {
			// Only children[0] is read, and annos is ignored because the production has no
			// annotations.
			int counter = 0;
			final Object c_x = children[counter];
			counter++;
			counter = 0;
			return new PanyASTExpr(c_x);
		}

		@Override
		public final String getName() { return "silver:rewrite:anyASTExpr"; }

		@Override
		public final String getTypeUnparse() {
			// Signature text in which x has the type variable a.
			return "top::ASTExpr ::= x::a ";
		}

		@Override
		public final RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {return NASTExpr.nonterminalton;}

		@Override
		public int getChildCount() {
			return 1;
		}
		@Override
		public int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() {return PanyASTExpr.occurs_inh;}

		@Override
		public String[] getChildTypes() {return PanyASTExpr.childTypes;}

		@Override
		public Lazy[][] getChildInheritedAttributes() {return PanyASTExpr.childInheritedAttributes;}


	}

	@Override
	public RTTIManager.Prodleton<PanyASTExpr> getProdleton() {return prodleton;}

	/**
	 * The single entry is null because x is typed by the variable a instead of a named type.
	 */
	public static final String[] childTypes = new String[]{null};

	/**
	 * Each per-child table has one slot for the single child.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * Sized by the ASTExpr nonterminal's attribute counts and indexed by the keys in Init.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];


	/**
	 * One entry for the single child.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1};

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	public static final NodeFactory<NASTExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NASTExpr> {
		@Override
		public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Builds the node from children[0] alone, so originCtx and the named arguments are not
			// used.
			return new PanyASTExpr(children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			final VarTypeRep freshType = new VarTypeRep();
			// Builds the curried type a -> ASTExpr by applying an arity-1 FunctionTypeRep to
			// freshType and then to ASTExpr. Each call makes a new variable, so every use can
			// instantiate a independently.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), freshType), new BaseTypeRep("silver:rewrite:ASTExpr"));
		}

		@Override
		public final String toString() {
			return "silver:rewrite:anyASTExpr";
		}
	}
}
