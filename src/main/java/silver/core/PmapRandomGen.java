/*
 * Represents mapRandomGen, a RandomGen<b> production built from a one-argument function from a to
 * b and a RandomGen<a>. The production never forwards. Its children are held lazily and demanded
 * through getters that cache the result. getType and Prodleton.reify both tie the two children
 * together through a shared type variable a, and derive the result type RandomGen<b> from the
 * function's result. Factory and Prodleton.constructDirect build nodes from positional children,
 * and evalUndecorate rebuilds a node from a decorated one.
 */
package silver.core;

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

public final class PmapRandomGen extends NRandomGen {
	/** Index of child _G_1. */
	public static final int i__G_1 = 0;
	/** Index of child _G_0. */
	public static final int i__G_0 = 1;

	/**
	 * Both entries are null, one per child, and are returned as they stand by
	 * Prodleton.getChildTypes.
	 */
	public static final String[] childTypes = {
		null,
		null
	};
	/** Count of the number of locals attributes. */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_mapRandomGen;
	/** Name of each local attribute. */
	public static final String[] occurs_local = new String[num_local_attrs];
	/** Inherited Lazy attributes supplied to the forward. */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NRandomGen.num_inh_attrs];
	/** Synthesized Lazy attribute equations of this production. */
	public static final Lazy[] synthesizedAttributes = new Lazy[NRandomGen.num_syn_attrs];
	/** Inherited Lazy attributes on this node's children. */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	/** Inherited Lazy attributes on this node's children that this node passes to a child. */
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	/** Inherited Lazy attributes on this node's children that this node may modify before passing to a child. */
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	/** Equations for local attributes. */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	/** Decoration sites of local attributes. */
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	/** Whether each local attribute is marked as forward. */
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/** Inherited Lazy attributes supplied to each local. */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/** Inherited Lazy attributes that this node passes to each local. */
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	/** Inherited Lazy attributes that this node may modify before passing to each local. */
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/** Which inherited context each child is expecting to be decorated with (or none). */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	/** Which inherited context each local is expecting to be decorated with (or none). */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only child 1, the RandomGen argument, gets inherited-attribute slots. Slot 0, the
		// function, stays null, as it is not treated as a decorable tree.
		childInheritedAttributes[1] = new Lazy[NRandomGen.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[NRandomGen.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[NRandomGen.num_syn_attrs];
	}

	private Object child__G_1;
	private Object child__G_0;

	/**
	 * Every other constructor ends here. origin is accepted, but only isUniqueInvocation reaches
	 * the superclass and only the two children are stored.
	 */
	public PmapRandomGen(final NOriginInfo origin, final boolean isUniqueInvocation, final Object _G_1, final Object _G_0) {
		super(isUniqueInvocation);
		this.child__G_1 = _G_1;
		this.child__G_0 = _G_0;
	}

	/**
	 * Defaults isUniqueInvocation to false.
	 */
	public PmapRandomGen(final NOriginInfo origin, final Object _G_1, final Object _G_0) {
		this(origin, false, _G_1, _G_0);
	}

	/**
	 * Passes a null origin on to the primary constructor.
	 */
	public PmapRandomGen(final boolean isUniqueInvocation, final Object _G_1, final Object _G_0) {
		this(null, isUniqueInvocation, _G_1, _G_0);
	}

	/**
	 * Defaults to a null origin and a non-unique invocation.
	 */
	public PmapRandomGen(final Object _G_1, final Object _G_0) {
		this(null, _G_1, _G_0);
	}

	public final NodeFactory<? extends Object> getChild__G_1() {
		// The demanded value replaces the field, so later calls and getChildLazy see the evaluated
		// function.
		final NodeFactory<? extends Object> result = Util.<NodeFactory<? extends Object>>demand(this.child__G_1);
		this.child__G_1 = result;
		return result;
	}

	public final NRandomGen getChild__G_0() {
		final NRandomGen result = Util.<NRandomGen>demand(this.child__G_0);
		this.child__G_0 = result;
		return result;
	}

	@Override
	public Object getChild(final int i) {
		switch (i) {
			case 0: return this.getChild__G_1();
			case 1: return this.getChild__G_0();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
			case 0: return this.child__G_1;
			case 1: return this.child__G_0;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int i) {
		switch (i) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int dcl) {
		return localInheritedAttributes[dcl];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int dcl) {
		return childInheritedAttributes[dcl];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int dcl) {
		return localTransInheritedAttributes[dcl];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int dcl) {
		return childTransInheritedAttributes[dcl];
	}

	@Override
	public Lazy[] getLocalTransDecSites(final int dcl) {
		return localTransDecSites[dcl];
	}

	@Override
	public Lazy[] getChildTransDecSites(final int dcl) {
		return childTransDecSites[dcl];
	}

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// The function child is reused as stored, while the RandomGen child is taken undecorated
		// from the context, matching the fact that only child 1 carries inherited-attribute slots.
		return new PmapRandomGen
			( this.child__G_1
			, context.childUndecoratedLazy(i__G_0)
			);
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:mapRandomGen erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int index) {
		return localAttributes[index];
	}

	@Override
	public Lazy getLocalDecSite(final int index) {
		return localDecSites[index];
	}

	@Override
	public boolean getLocalIsForward(final int index) {
		return localIsForward[index];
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
		return "silver:core:mapRandomGen";
	}

	@Override
	public final TypeRep getType() {
		final VarTypeRep typeVarA = new VarTypeRep();
		final VarTypeRep typeVarB = new VarTypeRep();
		try {
			// A failed unification becomes a SilverInternalError, which the catch wraps in a
			// TraceException naming the offending child.
			if (!TypeRep.unify(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), typeVarA), typeVarB), Reflection.getType(this.getChild__G_1()))) { throw new SilverInternalError("Unification failed."); }
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:core:mapRandomGen'", e);
		}
		try {
			if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), typeVarA), Reflection.getType(this.getChild__G_0()))) { throw new SilverInternalError("Unification failed."); }
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:core:mapRandomGen'", e);
		}
		// Only typeVarB reaches the result, after being bound by the unification with child 0.
		return new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), typeVarB);
	}

	/**
	 * Empty, so this production installs no attribute equations of its own here.
	 */
	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PmapRandomGen> {
		public Prodleton() { super(); }
		@Override
		public PmapRandomGen reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] children, final String[] annoNames, final NAST[] anno) {
			assert(annoNames.length == anno.length);
			final VarTypeRep typeVarA = new VarTypeRep();
			final VarTypeRep typeVarB = new VarTypeRep();
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), typeVarB);
			// A caller asking for a type other than RandomGen of something is rejected here,
			// before any child is reified.
			if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:mapRandomGen AST."); }
			if (children.length != 2) { throw new SilverError("Production silver:core:mapRandomGen expected 2 child(ren), but got " + children.length + "."); }
			final String[] expectedAnnotationNames = new String[] { };
			// This production takes no annotations, so any non-empty annoNames fails this
			// comparison.
			if (!Arrays.equals(annoNames, expectedAnnotationNames)) { throw new SilverError("Production silver:core:mapRandomGen expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annoNames, "none") + "."); }
			Object _G_1 = null;
			try {
				// A failure reifying either child is rethrown as a ChildReifyTraceException
				// carrying the production and child name.
				_G_1 = Reflection.<Object>reify(rules, new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), typeVarA), typeVarB), children[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:core:mapRandomGen", "_G_1", 2, 0, e);
			}
			Object _G_0 = null;
			try {
				_G_0 = Reflection.<NRandomGen>reify(rules, new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), typeVarA), children[1]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:core:mapRandomGen", "_G_0", 2, 1, e);
			}

			return new PmapRandomGen
			( _G_1
			, _G_0
			);
		}

		@Override
		public PmapRandomGen constructDirect(final Object[] children, final Object[] annotations) {
			// Children are read in declaration order, _G_1 then _G_0. The counter is reset
			// afterwards to walk the annotations, of which there are none.
			int counter = 0;
			final Object _G_1 = children[counter];
			counter += 1;
			final Object _G_0 = children[counter];
			counter += 1;

			counter = 0;

			return new PmapRandomGen
			( _G_1
			, _G_0
			);
		}

		@Override
		public String getName() {
			return "silver:core:mapRandomGen";
		}

		@Override
		public RTTIManager.Nonterminalton<NRandomGen> getNonterminalton() {
			return NRandomGen.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Mirrors the type built in getType: a function from a to b plus a RandomGen<a> give a
			// RandomGen<b>.
			return "top::RandomGen<b> ::= (b ::= a) RandomGen<a> ";
		}

		@Override
		public int getChildCount() {
			return 2;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() {
			return PmapRandomGen.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PmapRandomGen.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PmapRandomGen.childInheritedAttributes;
		}
	}

	/**
	 * A single shared instance, returned by getProdleton for every node.
	 */
	public static final RTTIManager.Prodleton<PmapRandomGen> prodleton = new Prodleton();

	@Override
	public RTTIManager.Prodleton<PmapRandomGen> getProdleton() {
		return prodleton;
	}

	public static final class Factory extends NodeFactory<NRandomGen> {
		public Factory() { super(); }
		@Override
		public final NRandomGen invoke(final OriginContext originCtx, final Object[] c, final Object[] a) {
			// The children are taken by position, c[0] as the function and c[1] as the generator.
			// The annotations array a is not read.
			return new PmapRandomGen(c[0], c[1]);
		}
		@Override
		public final AppTypeRep getType() {
			final VarTypeRep typeVarA = new VarTypeRep();
			final VarTypeRep typeVarB = new VarTypeRep();
			// The type of a two-argument function: a function from a to b and a RandomGen<a>,
			// returning RandomGen<b>. typeVarA links the function's argument to the generator's
			// element type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), typeVarA), typeVarB)), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), typeVarA)), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), typeVarB));
		}
		@Override
		public final String toString() {
			return "silver:core:mapRandomGen";
		}
	}

	public static final NodeFactory<NRandomGen> factory = new Factory();
}
