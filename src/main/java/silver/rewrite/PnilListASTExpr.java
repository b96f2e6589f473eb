/*
 * Represents the empty-list form of an expression in the rewrite syntax. It is a childless node of
 * type silver:rewrite:ASTExpr that never forwards. Its behaviour lives in static tables shared by
 * every instance, and the accessor overrides only index those tables.
 * initProductionAttributeDefinitions fills the synthesized table, so pp prints "[]" and value
 * yields the AST listAST(nilAST()). Prodleton rebuilds the node after checking the type, the child
 * count and the annotations. Factory builds it without reading its arguments.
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
import common.Thunk;
import common.TypeRep;
import common.Util;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PlistAST;
import silver.core.PnilAST;
import silver.langutil.pp.Ptext;

public final class PnilListASTExpr extends NASTExpr {

	public static final String[] childTypes = new String[] {};
	
	
	
	/**
	 * Size of every per-local table below, read from Init; each of those tables is indexed by the
	 * same local key.
	 */
	public static final int num_local_attrs =
		Init.count_local__ON__silver_rewrite_nilListASTExpr;
	public static final String[] occurs_local =
		new String[num_local_attrs];
	
	/**
	 * One slot per inherited attribute of the nonterminal; no slot is assigned in this file, and
	 * an unassigned slot holds null.
	 */
	public static final Lazy[] forwardInheritedAttributes =
		new Lazy[num_inh_attrs];
	
	
	
	/**
	 * Indexed by the nonterminal's synthesized-attribute numbers from Init. Only the pp and value
	 * slots are set, by initProductionAttributeDefinitions; every other slot stays null.
	 */
	public static final Lazy[] synthesizedAttributes =
		new Lazy[num_syn_attrs];
	
	/**
	 * Empty because the production has no children, so any key passed to
	 * getChildInheritedAttributes throws ArrayIndexOutOfBoundsException. The same holds for the
	 * two child trans tables below.
	 */
	public static final Lazy[][] childInheritedAttributes =
		new Lazy[][] {  };
	
	public static final Lazy[][][] childTransInheritedAttributes =
		new Lazy[][][] {  };
	public static final Lazy[][] childTransDecSites =
		new Lazy[][] {  };
	
	public static final Lazy[] localAttributes =
		new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites =
		new Lazy[num_local_attrs];
	public static final boolean[] localIsForward =
		new boolean[num_local_attrs];
	
	
	
	/**
	 * The outer arrays have one slot per local, but their inner arrays are left null here.
	 */
	public static final Lazy[][] localInheritedAttributes =
		new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes =
		new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites =
		new Lazy[num_local_attrs][];
	
	public static final int[] childInhContextTypeVars = new int[] {  };
	
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	

public PnilListASTExpr(final NOriginInfo originInfo, final boolean isUniqueInvocation) {
	super(isUniqueInvocation);
}

public PnilListASTExpr(final NOriginInfo originInfo) { this(originInfo, false); }
public PnilListASTExpr(final boolean isUniqueInvocation) { this(null, isUniqueInvocation); }
public PnilListASTExpr() { this(null); }

	
	
	

	/**
	 * Every index falls to the default branch and yields null, since there are no children;
	 * getChildLazy and getChildDecSite below follow the same rule.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
			
			default:
				
				return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			
			default:
				
				return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			
			default:
				
				return null;
		}
	}
	
	
	
	/**
	 * Zero agrees with the empty childTypes and with the reify check that rejects any child.
	 */
	@Override
	public final int getNumberOfChildren() {
		return 0;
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
	
	
	/**
	 * With no children to strip of decoration, the node itself already is its undecorated form.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}
	
	@Override
	public boolean hasForward() {
		return false;
	}
	/**
	 * hasForward returns false here, so any call that reaches this method throws instead of
	 * returning a node.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production " + this.getName() + " erroneously claimed to forward");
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
		return "silver:rewrite:nilListASTExpr";
	}
	
	/**
	 * Builds a fresh BaseTypeRep on each call; reify and Factory.getType use the same type name.
	 */
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:rewrite:ASTExpr");
	}

	
	/**
	 * Must run before these attributes are demanded, because getSynthesized only reads the slots
	 * set here. Each Lazy receives the decorated node as its context and computes its value on
	 * demand.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new Ptext(false, new common.StringCatter("[]"));
			}
		};
		
		synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Builds listAST(nilAST()). The outer PlistAST gets a construction origin tied to
				// this node. Its single child is a Thunk, so the PnilAST, with its own origin, is
				// created only when that child is demanded.
				return new PlistAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new PnilAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false);
					}
				}));
			}
		};
		
	}
	
	/**
	 * Single shared instance, returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PnilListASTExpr> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PnilListASTExpr> {
		/**
		 * Checks run in order: the expected type must unify with ASTExpr, the child array must be
		 * empty, and the annotation names must equal the empty expected list. The first failure
		 * throws SilverError; for example, one child gives "expected 0 child(ren), but got 1."
		 * origAST and forwardsTo are not read, because a childless node has no data to restore.
		 */
		public  PnilListASTExpr reify(final NAST origAST,
				final ConsCell forwardsTo,
				final TypeRep expected,
				final NAST[] ___children,
				final String[] ___anno_names,
				final NAST[] ___anno_annotations) {
	
			// Checked only when Java assertions are enabled; it requires names and values to pair
			// up one to one.
			assert(___anno_names.length == ___anno_annotations.length);
	
			TypeRep given = new BaseTypeRep("silver:rewrite:ASTExpr");
			if (!TypeRep.unify(expected, given)) {
				throw new common.exceptions.SilverError("reify is constructing " + expected.toString() + ", but found " + given.toString() + " production silver:rewrite:nilListASTExpr AST.");
			}
	
			if(___children.length != 0) {
				throw new common.exceptions.SilverError("Production silver:rewrite:nilListASTExpr expected 0 child(ren), but got " + ___children.length + ".");
			}
	
	
			String[] expectedAnnoNames = {
				
			};
			// Arrays.equals against an empty array passes only for a zero-length names array, so
			// any annotation name is rejected.
			if (!java.util.Arrays.equals(___anno_names, expectedAnnoNames)) {
				throw new common.exceptions.SilverError("Production silver:rewrite:nilListASTExpr expected " + Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " + Util.namesToString(___anno_names, "none") + ".");
			}
			
				return new PnilListASTExpr();
			
		}
	
		/**
		 * Neither array is read, since there are no children or annotations to place.
		 */
		public PnilListASTExpr constructDirect(Object[] ___children, Object[] ___annotations) {
			int i = 0;
			return new PnilListASTExpr();
		}
	
		public String getName() {
			return "silver:rewrite:nilListASTExpr";
		}

		public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
			return NASTExpr.nonterminalton;
		}

		public String getTypeUnparse() {
			return "top::ASTExpr ::= ";
		}

		public int getChildCount() {
			return 0;
		}

		public int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() {
			return PnilListASTExpr.occurs_inh;
		}

		public String[] getChildTypes() {
			return PnilListASTExpr.childTypes;
		}

		public Lazy[][] getChildInheritedAttributes() {
			return PnilListASTExpr.childInheritedAttributes;
		}
	}
	public RTTIManager.Prodleton<PnilListASTExpr> getProdleton() {
		return prodleton;
	}
	
	public static final NodeFactory<NASTExpr> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NASTExpr> {
		/**
		 * Reads none of its arguments and calls the no-argument constructor, so the new node gets
		 * a null originInfo.
		 */
		public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PnilListASTExpr();
		}
	
		/**
		 * A function type with zero parameters and result ASTExpr, matching the empty argument
		 * array that invoke accepts.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new FunctionTypeRep(0, new String[] {
					
				}), 
				
				new BaseTypeRep("silver:rewrite:ASTExpr"));
		}
		
		public final String toString() {
			return "silver:rewrite:nilListASTExpr";
		}
	}
}
