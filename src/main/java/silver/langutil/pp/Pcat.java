/*
 * Implements `cat`, which joins two documents. Its `result` is `d1`'s result followed by `d2`'s.
 * Both children are stored lazily and forced by their getters, which keep the value. The `result`
 * equation sits in a static table shared by every instance and filled by
 * `initProductionAttributeDefinitions`. `Prodleton` rebuilds nodes from ASTs after checking the
 * type, child count and annotations, and `Factory` builds them from argument arrays without
 * forcing them.
 */
package silver.langutil.pp;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production cat: d1 followed by d2, with d2 starting where d1 ends.
 */
public final class Pcat extends NDocument {

	/**
	 * Child indices, used by `childDecorated` and `childUndecoratedLazy` to reach `d1` and `d2`.
	 */
	public static final int i_d1 = 0;
	public static final int i_d2 = 1;
	/**
	 * Both children are Documents, so both entries name the nonterminal.
	 */
	public static final String[] childTypes = { "silver:langutil:pp:Document", "silver:langutil:pp:Document" };
	/**
	 * Read once when the class loads; `Init` sets this counter to zero, so every local array below
	 * is empty.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_langutil_pp_cat;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Sized by Document's synthesized slots; only the `result` slot receives an equation.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Outer length 2 gives one entry per child.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Each child gets its own tables, sized by Document's attribute counts as they stand when
		// this class loads.
		childInheritedAttributes[0] = new Lazy[NDocument.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NDocument.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NDocument.num_syn_attrs];
		childInheritedAttributes[1] = new Lazy[NDocument.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[NDocument.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[NDocument.num_syn_attrs];
	}

	/**
	 * Each field holds a thunk until its getter forces it and stores the value.
	 */
	private Object child_d1;
	private Object child_d2;

	/**
	 * Only `isUniqueInvocation` reaches the superclass; the children are stored unforced.
	 */
	public Pcat(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_d1, final Object c_d2) {
		super(isUniqueInvocation);
		this.child_d1 = c_d1;
		this.child_d2 = c_d2;
	}

	/**
	 * The shorter constructors default `isUniqueInvocation` to false and the origin to null.
	 */
	public Pcat(final NOriginInfo origin, final Object c_d1, final Object c_d2) { this(origin, false, c_d1, c_d2); }
	public Pcat(final boolean isUniqueInvocation, final Object c_d1, final Object c_d2) { this(null, isUniqueInvocation, c_d1, c_d2); }
	public Pcat(final Object c_d1, final Object c_d2) { this(null, c_d1, c_d2); }

	/**
	 * Forces `d1` and keeps the value; a non-Document value fails at the cast.
	 */
	public final NDocument getChild_d1() {
		final NDocument result = (NDocument) Util.demand(child_d1);
		child_d1 = result;
		return result;
	}

	public final NDocument getChild_d2() {
		final NDocument result = (NDocument) Util.demand(child_d2);
		child_d2 = result;
		return result;
	}

	/**
	 * Forced access by index; any index other than 0 or 1 yields null.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_d1();
		case 1:
			return getChild_d2();
		default:
			return null;
		}
	}

	/**
	 * Returns the stored objects without forcing them.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_d1;
		case 1:
			return child_d2;
		default:
			return null;
		}
	}

	/**
	 * Neither child has a decoration site, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * Returns the shared `result` equation for that slot, or null for a slot that has none.
	 */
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

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds the node from the undecorated forms of its children, in child order.
		return new Pcat(context.childUndecoratedLazy(i_d1), context.childUndecoratedLazy(i_d2));
	}

	/**
	 * Because this is false, `evalForward` throws if it is reached.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:langutil:pp:cat erroneously claimed to forward");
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
		return "silver:langutil:pp:cat";
	}

	/**
	 * Forces both children and checks each against Document; a `SilverException` from either check
	 * is wrapped in a `TraceException` that names the child. The result is always Document.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:langutil:pp:Document"), Reflection.getType(getChild_d1()))) { throw new SilverInternalError("Unification failed."); }
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'd1' of production 'silver:langutil:pp:cat'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:langutil:pp:Document"), Reflection.getType(getChild_d2()))) { throw new SilverInternalError("Unification failed."); }
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'd2' of production 'silver:langutil:pp:cat'", e);
		}
		return new BaseTypeRep("silver:langutil:pp:Document");
	}

	/**
	 * Called from `Init.initProductionAttributeDefinitions` before `Pcat.prodleton` is registered.
	 */
	static void initProductionAttributeDefinitions() {
		// The layout of d1 followed directly by the layout of d2.
		synthesizedAttributes[Init.silver_langutil_pp_result__ON__silver_langutil_pp_Document] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Each child is decorated on demand, and `d1`'s `result` is read first because Java
			// evaluates arguments left to right. Example: `d1` gives `"["` and `d2` gives `"x]"`,
			// so the result is `"[x]"`.
			return new common.StringCatter((common.StringCatter) context.childDecorated(i_d1).synthesized(Init.silver_langutil_pp_result__ON__silver_langutil_pp_Document), (common.StringCatter) context.childDecorated(i_d2).synthesized(Init.silver_langutil_pp_result__ON__silver_langutil_pp_Document));
		}};
	}

	/**
	 * Runtime descriptor used to rebuild `cat` nodes from ASTs and to report the signature, the
	 * child types and the nonterminal.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<Pcat> {

		@Override
		public Pcat reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:langutil:pp:Document");
			// The requested type must unify with Document before any child is reified.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:langutil:pp:cat AST.");
			}
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:langutil:pp:cat expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] { };
			// `cat` takes no annotations, so any name at all raises the error.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:langutil:pp:cat expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_d1 = null;
			Object c_d2 = null;
			// The children are reified in order; a failure in `d1` reports index 0 of 2 and `d2`
			// is never tried.
			try {
				c_d1 = Reflection.reify(rules, new BaseTypeRep("silver:langutil:pp:Document"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:langutil:pp:cat", "d1", 2, 0, e);
			}
			try {
				c_d2 = Reflection.reify(rules, new BaseTypeRep("silver:langutil:pp:Document"), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:langutil:pp:cat", "d2", 2, 1, e);
			}
			// The node is built with the two-child constructor, which has no origin argument.
			return new Pcat(c_d1, c_d2);
		}

		/**
		 * Takes the first two entries as `d1` and `d2`, unforced; `annos` is not read, and a
		 * shorter array throws `ArrayIndexOutOfBoundsException`.
		 */
		@Override
		public Pcat constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_d1 = children[counter];
			counter++;
			final Object c_d2 = children[counter];
			counter++;
			counter = 0;
			return new Pcat(c_d1, c_d2);
		}

		@Override
		public String getName() {
			return "silver:langutil:pp:cat";
		}

		@Override
		public RTTIManager.Nonterminalton<NDocument> getNonterminalton() {
			return NDocument.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Signature text shown to users, with the children in order.
			return "top::Document ::= d1::Document d2::Document ";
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
			return Pcat.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return Pcat.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return Pcat.childInheritedAttributes;
		}
	}

	/**
	 * One descriptor shared by all instances and registered by `Init`.
	 */
	public static final RTTIManager.Prodleton<Pcat> prodleton = new Prodleton();

	@Override
	public RTTIManager.Prodleton<Pcat> getProdleton() {
		return Pcat.prodleton;
	}

	public static final NodeFactory<NDocument> factory = new Factory();

	public static final class Factory extends NodeFactory<NDocument> {

		@Override
		public final NDocument invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node without forcing either child; `originCtx` is not read.
			return new Pcat(children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried type: a two-argument function taking Document, then Document, and yielding
			// Document.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:langutil:pp:Document")), new BaseTypeRep("silver:langutil:pp:Document")), new BaseTypeRep("silver:langutil:pp:Document"));
		}

		@Override
		public final String toString() {
			return "silver:langutil:pp:cat";
		}
	}
}
