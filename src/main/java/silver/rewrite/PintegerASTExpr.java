/*
 * Represents an integer literal inside a rewrite AST expression, as a node whose one child, i, is
 * a primitive Integer. It never forwards. Instead, initProductionAttributeDefinitions stores two
 * lazy equations in the shared synthesized table: pp renders the integer as text, and value wraps
 * it in a core integerAST node. Both equations read the child through context.childAsIsLazy, so
 * the Integer is not forced when the equations are built. Nodes are built by the constructors, by
 * Factory from an array of children, or by Prodleton.reify after it checks type, child count and
 * annotations.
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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PintegerAST;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Ptext;

public final class PintegerASTExpr extends NASTExpr {
	public static final int i_i = 0;
	/**
	 * The single entry is null because the child is a primitive Integer, not a named nonterminal.
	 */
	public static final String[] childTypes = { null };
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_integerASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * All per-child tables are sized for one child, but unlike a nonterminal child their rows are
	 * never allocated here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int childInhContextTypeVars[] = {
		-1,
	};
	public static final int localInhContextTypeVars[] = new int[num_local_attrs];



	/**
	 * Holds either a not-yet-evaluated value or the demanded Integer; getChild_i replaces it with
	 * the demanded result.
	 */
	private Object i;



	/**
	 * Every other constructor delegates here, with isUniqueInvocation defaulting to false and
	 * origin to null.
	 */
	public PintegerASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object i) {
		super(isUniqueInvocation);
		this.i = i;
	}

	public PintegerASTExpr(final NOriginInfo origin, final Object i) {
		this(origin, false, i);
	}

	public PintegerASTExpr(final boolean isUniqueInvocation, final Object i) {
		this(null, isUniqueInvocation, i);
	}
	public PintegerASTExpr(final Object i) {
		this(null, i);
	}







    /**
     * Demands i, casts it to Integer, and caches it in the field so repeated calls do not evaluate
     * it again; a value that is not an Integer fails the cast.
     */
    public final Integer getChild_i() {
		Integer result = (Integer) Util.demand(i);
		i = result; return result;
	}






	@Override
	public Object getChild(final int index) {
		// Index i_i yields the demanded Integer; any other index returns null.
		switch (index) {
			case i_i: return getChild_i();

			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored field as is, without forcing it, unlike getChild.
		switch (index) {
			case i_i: return i;

			default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index returns null.
		switch (index) {

			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }

	@Override
	public Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
	@Override
	public Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Returns this same node: the only child is an Integer, so there is no decorated child to
		// strip and no need to rebuild the node.
		return this;
	}

	@Override
	public boolean hasForward() {
		// False means callers must not call evalForward; the attributes come from the equations in
		// the synthesized table.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Reached only if something calls evalForward despite hasForward returning false, so it
		// fails loudly instead of returning a node.
		throw new SilverInternalError("Production silver:rewrite:integerASTExpr erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }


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
		return "silver:rewrite:integerASTExpr";
	}
	@Override
	public final TypeRep getType() {
		// Forces the child and checks that its runtime type unifies with Integer, wrapping any
		// failure in a TraceException naming child 'i'; the result is ASTExpr, not the child's
		// type.
		try {
			if(!TypeRep.unify(new BaseTypeRep("Integer"), Reflection.getType(getChild_i()))) { throw new SilverInternalError("Unification failed."); }
		}
		catch(final SilverException s) { throw new TraceException("While constructing type of child 'i' of production 'silver:rewrite:integerASTExpr'", s); }
		return new BaseTypeRep("silver:rewrite:ASTExpr");
	}
	/**
	 * Fills two slots of the shared synthesized table, pp and value, and each slot is evaluated
	 * against the decorated node passed in as context.
	 */
	static void initProductionAttributeDefinitions() {
		
		// top.pp = pp(text(toString(i)))
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return
					// pp(text(toString(i)))
					new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(/*top */new OriginContext(context.getNode(), null), new Object[] {
						// text(toString(i))
						new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return
									// text(toString(i))
									new Ptext(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											return
												// toString(i)
												new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(/*top */new OriginContext(context.getNode(), null), new Object[]{
													context.childAsIsLazy(i_i)
												}, null);
										}
									}));
							}
						})
					}, null);
			}
		};
		
		
		// top.value = integerAST(i)
		synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return
					// integerAST(i)
					new PintegerAST(/*top */new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, context.childAsIsLazy(i_i));
			}
		};
		
	
	}
	public static final class Prodleton extends RTTIManager.Prodleton<PintegerASTExpr> {
		@Override
		public PintegerASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The checks come before reifying the child: the result type must unify with ASTExpr,
			// there must be exactly one child AST, and there must be no annotations.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:integerASTExpr AST.");
			}
			if(childASTs.length != 1) {
				// For example, an AST with zero children fails with "expected 1 child(ren), but
				// got 0."
				throw new SilverError("Production silver:rewrite:integerASTExpr expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {

			};
			// The expected name array is empty, so any annotation given at all is rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:rewrite:integerASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object i = null;
			try {
				// The child is reified as an Integer; any SilverException is rethrown with the
				// production and the child name 'i' attached.
				i = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[0]);
			}
			catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:rewrite:integerASTExpr", "i", 1, 0, e);
			}
			return new PintegerASTExpr(i);
		}

		@Override
		public PintegerASTExpr constructDirect(final Object[] children_, final Object[] annotations_) {
			// Reads the one child from children_[0]; annotations_ is not used because the
			// production declares none.
			int counter = 0;
			final Object i = children_[counter];
			counter += 1;
			counter = 0;
			return new PintegerASTExpr(i);
		}

		@Override
		public String getName() {
			return "silver:rewrite:integerASTExpr";
		}

		@Override
		public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
			return NASTExpr.nonterminalton;
		}


		@Override
		public String getTypeUnparse() {
			return "top::ASTExpr ::= i::Integer ";
		}
		@Override
		public int getChildCount() {
			return 1;
		}
		public String[] getOccursInh() {
			return NASTExpr.occurs_inh;
		}
		@Override
		public int getAnnoCount() {
			return 0;
		}
		@Override
		public String[] getChildTypes() { return childTypes; }
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	public static final RTTIManager.Prodleton<PintegerASTExpr> prodleton = new Prodleton();
	@Override
	public RTTIManager.Prodleton<PintegerASTExpr> getProdleton() { return prodleton; }


	public static final NodeFactory<NASTExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NASTExpr> {
		public Factory() {}
		@Override
		public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {

			// Builds the node from children[0] alone; originCtx and annotations do not reach the
			// node.
			return new PintegerASTExpr(children[0]);
		}
		@Override
		public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {

			}), new BaseTypeRep("Integer")), new BaseTypeRep("silver:rewrite:ASTExpr")); }
		@Override
		public final String toString() { return "silver:rewrite:integerASTExpr"; }
	}

}
