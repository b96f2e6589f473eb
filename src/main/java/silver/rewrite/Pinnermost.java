/*
 * Represents the innermost rewriting strategy as a node with one child, s, which is itself a
 * strategy. The node computes nothing on its own: hasForward returns true, and evalForward builds
 * bottomUp(try(sequence(s, innermost(s)))), so the node acts as the tree it forwards to. The
 * static tables hold attribute slots for this production, sized from Init counts and shared by
 * every instance. Instances come from the constructors, from Factory given an array of children,
 * or from Prodleton.reify given an AST, which checks type, child count and annotations before
 * reifying the child.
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

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Pinnermost extends NStrategy {
	public static final int i_s = 0;
	/**
	 * One entry per child, in child index order; i_s indexes both this array and the per-child
	 * tables that follow.
	 */
	public static final String[] childTypes = { "silver:rewrite:Strategy" };
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_innermost;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The per-child tables are sized for exactly one child, and each row is allocated in the
	 * static block right after it, so indexing them with i_s never meets a null row.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		childInheritedAttributes[i_s] = new Lazy[num_inh_attrs];
	}
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	static {
		childTransInheritedAttributes[i_s] = new Lazy[num_syn_attrs][];
	}
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	static {
		childTransDecSites[i_s] = new Lazy[num_syn_attrs];
	}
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
	 * Holds either a not-yet-evaluated value or the demanded NStrategy; getChild_s overwrites it
	 * with the demanded result.
	 */
	private Object s;



	/**
	 * Every other constructor delegates here, with isUniqueInvocation defaulting to false and
	 * origin to null; s may still be unevaluated.
	 */
	public Pinnermost(final NOriginInfo origin, final boolean isUniqueInvocation, final Object s) {
		super(isUniqueInvocation);
		this.s = s;
	}

	public Pinnermost(final NOriginInfo origin, final Object s) {
		this(origin, false, s);
	}

	public Pinnermost(final boolean isUniqueInvocation, final Object s) {
		this(null, isUniqueInvocation, s);
	}
	public Pinnermost(final Object s) {
		this(null, s);
	}







    /**
     * Demands s and casts it to NStrategy, then stores the result back into the field so later
     * calls skip evaluation; a value of another type fails the cast.
     */
    public final NStrategy getChild_s() {
		NStrategy result = (NStrategy) Util.demand(s);
		s = result; return result;
	}






	@Override
	public Object getChild(final int index) {
		// Index i_s yields the demanded strategy; any other index returns null rather than
		// throwing.
		switch (index) {
			case i_s: return getChild_s();

			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Unlike getChild, this returns the stored field without forcing it, so callers can pass
		// the child on lazily.
		switch (index) {
			case i_s: return s;

			default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		// No index has a decoration site in this production, so every index returns null.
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
	public Node evalUndecorate(final DecoratedNode context_) {
		// Builds a fresh innermost node around the child's undecorated lazy value, so the result
		// carries none of this node's decoration.
		return new Pinnermost(context_.childUndecoratedLazy(i_s));
	}

	@Override
	public boolean hasForward() {
		return true;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		return 
			// bottomUp(try(sequence(s, innermost(s))))
			new PbottomUp(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return
						// try(sequence(s, innermost(s)))
						new Ptry(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return
									// sequence(s, innermost(s))
									new Psequence(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_s)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											return
												// innermost(s)
												new Pinnermost(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_s)));}}));}}));}}));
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
		return "silver:rewrite:innermost";
	}
	@Override
	public final TypeRep getType() {
		// Forces the child through getChild_s and requires its runtime type to unify with
		// Strategy; a failed unification raises SilverInternalError, which the catch wraps in a
		// TraceException naming child 's'.
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"), Reflection.getType(getChild_s()))) { throw new SilverInternalError("Unification failed."); }
		}
		catch(final SilverException s) { throw new TraceException("While constructing type of child 's' of production 'silver:rewrite:innermost'", s); }
		return new BaseTypeRep("silver:rewrite:Strategy");
	}
	/**
	 * Declares no attribute equations, so it adds nothing to the synthesized attribute table.
	 */
	static void initProductionAttributeDefinitions() {
		
	
	}
	public static final class Prodleton extends RTTIManager.Prodleton<Pinnermost> {
		@Override
		public Pinnermost reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The checks run in a fixed order: result type, then child count, then annotation
			// names, and only after that is the child reified, so a malformed AST is rejected
			// before any child work is done.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:innermost AST.");
			}
			// For example, an AST with two children stops here with "expected 1 child(ren), but
			// got 2."
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:rewrite:innermost expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {

			};
			// The expected array is empty, so any annotation name at all fails this comparison.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:rewrite:innermost expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object s = null;
			try {
				s = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
			}
			catch(final SilverException e) {
				// Failures while reifying the child are rethrown with the production and the child
				// name 's' attached.
				throw new ChildReifyTraceException("silver:rewrite:innermost", "s", 1, 0, e);
			}
			return new Pinnermost(s);
		}

		@Override
		public Pinnermost constructDirect(final Object[] children_, final Object[] annotations_) {
			// Takes the single child from children_[0]; annotations_ is not read, since the
			// production has no annotations.
			int counter = 0;
			final Object s = children_[counter];
			counter += 1;
			counter = 0;
			return new Pinnermost(s);
		}

		@Override
		public String getName() {
			return "silver:rewrite:innermost";
		}

		@Override
		public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
			return NStrategy.nonterminalton;
		}


		@Override
		public String getTypeUnparse() {
			return "top::Strategy ::= s::Strategy ";
		}
		@Override
		public int getChildCount() {
			return 1;
		}
		public String[] getOccursInh() {
			return NStrategy.occurs_inh;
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
	public static final RTTIManager.Prodleton<Pinnermost> prodleton = new Prodleton();
	@Override
	public RTTIManager.Prodleton<Pinnermost> getProdleton() { return prodleton; }


	public static final NodeFactory<NStrategy> factory = new Factory();
	public static final class Factory extends NodeFactory<NStrategy> {
		public Factory() {}
		@Override
		public final NStrategy invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {

			// Only children[0] is used; originCtx and annotations are not passed to the node.
			return new Pinnermost(children[0]);
		}
		@Override
		public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {

			}), new BaseTypeRep("silver:rewrite:Strategy")), new BaseTypeRep("silver:rewrite:Strategy")); }
		@Override
		public final String toString() { return "silver:rewrite:innermost"; }
	}

}
