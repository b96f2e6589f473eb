/*
 * Represents a regex made of two sub-regexes matched one after the other, as a tree node with
 * children r1 and r2. Children are stored lazily, forced on first access and then cached in their
 * fields. The only attribute defined here is seqPP, which concatenates the two children's seqPP
 * results. initProductionAttributeDefinitions installs seqPP into the shared static table, and
 * until it runs getSynthesized returns null for that slot. Prodleton rebuilds a node from an AST
 * after type, arity and annotation checks, while Factory and constructDirect build one from a
 * plain array of children.
 */
package silver.regex;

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
import silver.langutil.pp.Pcat;

public final class  Pseq extends NRegex {

	public static final int i_r1 = 0;
	public static final int i_r2 = 1;
	public static final String[] childTypes = { "silver:regex:Regex", "silver:regex:Regex" };
	public static final int num_local_attrs = Init.count_local__ON__silver_regex_seq;
	public static final String[] occurs_local =  new String[ num_local_attrs ];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Shared by every Pseq node and indexed by the nonterminal's synthesized-attribute number;
	 * getSynthesized reads from it.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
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

	static {{
		childInheritedAttributes[0] = new Lazy[num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[num_syn_attrs][];
		childTransDecSites[0] = new Lazy[num_syn_attrs];
	}
	{
		childInheritedAttributes[1] = new Lazy[num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[num_syn_attrs][];
		childTransDecSites[1] = new Lazy[num_syn_attrs];
	}}

	/**
	 * Each child field holds a thunk until its getter forces it, and the resulting NRegex after
	 * that.
	 */
	private Object child_r1;
	private Object child_r2;

	/**
	 * The shorter overloads below all delegate here, defaulting origin to null and
	 * isUniqueInvocation to false.
	 */
	public Pseq(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_r1, final Object c_r2) {
		super(isUniqueInvocation);
		this.child_r1 = c_r1;
		this.child_r2 = c_r2;
	}

	public Pseq(final NOriginInfo origin, final Object c_r1, final Object c_r2) { this(origin, false, c_r1, c_r2); }
	public Pseq(final boolean isUniqueInvocation, final Object c_r1, final Object c_r2) { this(null, isUniqueInvocation, c_r1, c_r2); }
	public Pseq(final Object c_r1, final Object c_r2) { this(null, c_r1, c_r2); }

	public final NRegex getChild_r1() {
		// Forcing and then storing the result lets repeated reads skip evaluation; the cast throws
		// ClassCastException if the value is not an NRegex.
		final NRegex result = (NRegex) Util.demand(child_r1);
		child_r1 = result;
		return result;
	}

	public final NRegex getChild_r2() {
		final NRegex result = (NRegex) Util.demand(child_r2);
		child_r2 = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_r1();
		case 1:
			return getChild_r2();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns children exactly as stored, possibly still unevaluated.
		switch (index) {
		case 0:
			return child_r1;
		case 1:
			return child_r2;
		default:
			return null;
		}
	}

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

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds a plain node from the undecorated forms of both children, so no decoration
		// state is carried into the copy.
		return new Pseq(context.childUndecoratedLazy(i_r1), context.childUndecoratedLazy(i_r2));
	}

	@Override
	public boolean hasForward() {
		// Returning false tells the runtime not to call evalForward, which throws if it is
		// reached.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:regex:seq erroneously claimed to forward");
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
		return "silver:regex:seq";
	}

	@Override
	public final TypeRep getType() {
		try {
			// Forces each child and checks that its runtime type unifies with Regex. A mismatch
			// throws, and the catch wraps the failure with the child's name so r1 and r2 failures
			// can be told apart.
			if (!TypeRep.unify(new BaseTypeRep("silver:regex:Regex"), Reflection.getType(getChild_r1())))
			{ throw new SilverInternalError("Unification failed."); }
		}
		catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'r1' of production 'silver:regex:seq'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:regex:Regex"), Reflection.getType(getChild_r2())))
			{ throw new SilverInternalError("Unification failed."); }
		}
		catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'r2' of production 'silver:regex:seq'", e);
		}
		return new BaseTypeRep("silver:regex:Regex");
	}

	static void initProductionAttributeDefinitions() {
		// Reads both children's seqPP lazily from their decorated forms and joins them with Pcat,
		// so seq(x, seq(y, z)) gives cat(x.seqPP, cat(y.seqPP, z.seqPP)).
		synthesizedAttributes[Init.silver_regex_seqPP__ON__silver_regex_Regex] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Pcat(false, context.childDecoratedSynthesizedLazy(i_r1, Init.silver_regex_seqPP__ON__silver_regex_Regex), context.childDecoratedSynthesizedLazy(i_r2, Init.silver_regex_seqPP__ON__silver_regex_Regex));
		}};
	}

	public static final class Prodleton extends RTTIManager.Prodleton<Pseq> {

		public Prodleton() {
		}

		@Override
		public Pseq reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checks run before any child is reified, in order: result type, then child count,
			// then annotation names, which must be empty for seq.
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:regex:Regex");
			// Fails when the requested result type cannot be unified with Regex.
			if (!TypeRep.unify(resultType, givenType))
			{ throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:seq AST."); }
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:regex:seq expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] { };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:regex:seq expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_r1 = null;
			Object c_r2 = null;
			try {
				// Each child is reified as a Regex. A failure is rewrapped with the child's name,
				// the arity and the child's position: 2 and 0 for r1, 2 and 1 for r2.
				c_r1 = Reflection.reify(rules, new BaseTypeRep("silver:regex:Regex"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:regex:seq", "r1", 2, 0, e);
			}
			try {
				c_r2 = Reflection.reify(rules, new BaseTypeRep("silver:regex:Regex"), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:regex:seq", "r2", 2, 1, e);
			}
			return new Pseq(c_r1, c_r2);
		}

		@Override
		public Pseq constructDirect(final Object[] children, final Object[] annos) {
			// Reads the children from the array in declaration order; annos is not read because
			// seq has no annotations.
			int counter = 0;
			Object c_r1 = children[counter];
			counter += 1;
			Object c_r2 = children[counter];
			counter += 1;
			counter = 0;
			return new Pseq(c_r1, c_r2);
		}

		@Override
		public String getName() {
			return "silver:regex:seq";
		}

		@Override
		public RTTIManager.Nonterminalton<NRegex> getNonterminalton() {
			return NRegex.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Regex ::= r1::Regex r2::Regex ";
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
			return Pseq.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return Pseq.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return Pseq.childInheritedAttributes;
		}
	}

	public static final RTTIManager.Prodleton<Pseq> prodleton = new Prodleton();

	@Override
	public RTTIManager.Prodleton<Pseq> getProdleton() {
		return Pseq.prodleton;
	}

	public static final NodeFactory<NRegex> factory = new Factory();

	public static final class Factory extends NodeFactory<NRegex> {

		public Factory() {
		}

		@Override
		public final NRegex invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node without forcing either child, so the array entries may still be
			// thunks.
			return new Pseq(children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// Encodes Regex -> Regex -> Regex as a two-argument function type applied to each
			// argument type and then to the result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:regex:Regex")), new BaseTypeRep("silver:regex:Regex")), new BaseTypeRep("silver:regex:Regex"));
		}

		@Override
		public final String toString() {
			return "silver:regex:seq";
		}
	}
}
