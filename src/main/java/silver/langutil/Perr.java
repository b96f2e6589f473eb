/*
 * Implements the err production: a Message with a Location child l and a String child m. Its
 * attribute equations live in static tables shared by every instance; Init calls
 * initProductionAttributeDefinitions to fill the message and output slots and then registers
 * prodleton, and decoration reads the tables through getSynthesized. Children are stored as given,
 * possibly unevaluated, and replaced by their value on first typed access. Nodes come from the
 * constructors, from Factory when program code applies the production, and from Prodleton when an
 * AST is reified or raw children are supplied. err never forwards.
 */
package silver.langutil;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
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
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

/**
 * Production err: an error at location l with text m.
 */
public final class Perr extends NMessage {

	/**
	 * Child positions, used as indices for getChild, childAsIs and childDecorated.
	 */
	public static final int i_l = 0;
	public static final int i_m = 1;
	/**
	 * Only l has a nonterminal type name; m is a String, so its entry is null and it gets no
	 * inherited tables in the static block.
	 */
	public static final String[] childTypes = { "silver:core:Location", null };
	/**
	 * Init sets this to zero, so every local table below is empty.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_langutil_err;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Filled by initProductionAttributeDefinitions; a slot still null has no equation in err.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer index is the child position. Only position 0, l, gets an inner table, so the entry
	 * for m stays null.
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
		// The tables for l are sized from Location's slot counts as they stand when Perr is
		// loaded; the trans tables have one entry per synthesized slot of Location.
		childInheritedAttributes[0] = new Lazy[NLocation.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NLocation.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NLocation.num_syn_attrs];
	}

	/**
	 * Each field holds either the value or something still to be evaluated until a getter below
	 * stores the forced value.
	 */
	private Object child_l;
	private Object child_m;

	public Perr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_l, final Object c_m) {
		super(origin, isUniqueInvocation);
		this.child_l = c_l;
		this.child_m = c_m;
	}

	public Perr(final NOriginInfo origin, final Object c_l, final Object c_m) { this(origin, false, c_l, c_m); }
	public Perr(final boolean isUniqueInvocation, final Object c_l, final Object c_m) { this(null, isUniqueInvocation, c_l, c_m); }
	public Perr(final Object c_l, final Object c_m) { this(null, c_l, c_m); }

	/**
	 * Forces child_l and writes the result back, so later calls, duplicate and updateOriginInfo
	 * share the forced value. The cast fails if the value is not a Location.
	 */
	public final NLocation getChild_l() {
		final NLocation result = (NLocation) Util.demand(child_l);
		child_l = result;
		return result;
	}

	public final common.StringCatter getChild_m() {
		final common.StringCatter result = (common.StringCatter) Util.demand(child_m);
		child_m = result;
		return result;
	}

	/**
	 * Forcing access by position; any index other than 0 or 1 gives null rather than an error.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_l();
		case 1:
			return getChild_m();
		default:
			return null;
		}
	}

	/**
	 * Same positions as getChild, but the stored field is returned without forcing it.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_l;
		case 1:
			return child_m;
		default:
			return null;
		}
	}

	/**
	 * No child of err has a decoration site, so every index gives null.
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
	 * Builds the undecorated form of a decorated err: l is taken from the context's undecorated
	 * child, while m is reused as stored because a String is not decorated. The origin is kept.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new Perr(this.origin, context.childUndecoratedLazy(i_l), this.child_m);
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	/**
	 * Reached only if a caller ignores hasForward returning false.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:langutil:err erroneously claimed to forward");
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
		return "silver:langutil:err";
	}

	@Override
	public NMessage duplicate(final Node redex, final ConsCell notes) {
		// With a redex, the copy records both this node and the redex as origin; without one it
		// records only this node. The children are shared, not copied.
		final NOriginInfo oi = (redex != null) ?
				new PoriginAndRedexOriginInfo(OriginsUtil.SET_AT_NEW_OIT, this, notes, redex, notes, true) :
				new PoriginOriginInfo(OriginsUtil.SET_AT_NEW_OIT, this, notes, true);
		return new Perr(oi, child_l, child_m);
	}

	/**
	 * Keeps the same children and gives the copy a new origin; this node is left as it is.
	 */
	@Override
	public NMessage updateOriginInfo(final NOriginInfo oi) {
		return new Perr(oi, child_l, child_m);
	}

	/**
	 * Forces both children and checks that l unifies with Location and m with String. A failed
	 * check is wrapped in a TraceException that names the child, so asking for the type requires
	 * both children to evaluate.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:core:Location"), Reflection.getType(getChild_l()))) { throw new SilverInternalError("Unification failed."); }
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'l' of production 'silver:langutil:err'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_m()))) { throw new SilverInternalError("Unification failed."); }
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'm' of production 'silver:langutil:err'", e);
		}
		return new BaseTypeRep("silver:langutil:Message");
	}

	/**
	 * Must run before any err is decorated. The equations read children through the decorated
	 * context, not through fields, so one table serves every err node.
	 */
	static void initProductionAttributeDefinitions() {
		// message is the text as given.
		synthesizedAttributes[Init.silver_langutil_message__ON__silver_langutil_Message] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return (common.StringCatter) context.childAsIs(i_m);
		}};
		// output is the line reported to the user: the place, the severity and the text, for
		// example "Foo.sv:3:7: error: Undeclared value 'x'".
		synthesizedAttributes[Init.silver_langutil_output__ON__silver_langutil_Message] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new common.StringCatter((common.StringCatter) context.childDecorated(i_l).synthesized(Init.silver_langutil_unparse__ON__silver_core_Location), new common.StringCatter(new common.StringCatter(": error: "), (common.StringCatter) context.childAsIs(i_m)));
		}};
	}

	/**
	 * Reflection entry point for err, used by RTTIManager once Init has registered prodleton.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<Perr> {

		@Override
		public Perr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:langutil:Message");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:langutil:err AST.");
			}
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:langutil:err expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] { };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:langutil:err expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_l = null;
			Object c_m = null;
			try {
				c_l = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:langutil:err", "l", 2, 0, e);
			}
			try {
				c_m = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:langutil:err", "m", 2, 1, e);
			}
			return new Perr(new PoriginOriginInfo(OriginsUtil.SET_FROM_REIFICATION_OIT, origAST, rules, true), c_l, c_m);
		}

		@Override
		public Perr constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_l = children[counter];
			counter++;
			final Object c_m = children[counter];
			counter++;
			counter = 0;
			return new Perr(c_l, c_m);
		}

		@Override
		public String getName() {
			return "silver:langutil:err";
		}

		@Override
		public RTTIManager.Nonterminalton<NMessage> getNonterminalton() {
			return NMessage.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Message ::= l::Location m::String ";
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
			return Perr.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return Perr.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return Perr.childInheritedAttributes;
		}
	}

	public static final RTTIManager.Prodleton<Perr> prodleton = new Prodleton();

	@Override
	public RTTIManager.Prodleton<Perr> getProdleton() {
		return Perr.prodleton;
	}

	public static final NodeFactory<NMessage> factory = new Factory();

	/**
	 * Used when err is applied as a function value; unlike constructDirect, the node gets a
	 * construction origin from originCtx.
	 */
	public static final class Factory extends NodeFactory<NMessage> {

		@Override
		public final NMessage invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children[0] is l and children[1] is m; annotations is not read.
			return new Perr(originCtx.makeNewConstructionOrigin(true), children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// The curried type Location -> String -> Message, built as a two-argument function
			// type applied to Location, then String, then the result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new BaseTypeRep("silver:langutil:Message"));
		}

		@Override
		public final String toString() {
			return "silver:langutil:err";
		}
	}
}
