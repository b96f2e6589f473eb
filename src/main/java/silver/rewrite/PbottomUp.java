/*
 * Represents a one-child Strategy node that defines no attribute equations of its own and instead
 * forwards. evalForward builds a Psequence whose first child is a Pall over a new PbottomUp of the
 * same child, and whose second child is that child itself. The static Lazy tables, indexed by
 * attribute number, are what the accessor overrides hand to the runtime; nothing in this class
 * fills them beyond the per-child rows allocated in the static block. Factory and Prodleton give
 * two more ways to build the node: from a positional children array, or by reifying an AST after
 * checking its type, arity and annotations.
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

public final class PbottomUp extends NStrategy {
	public static final int i_s = 0;
	public static final String[] childTypes = new String[] {"silver:rewrite:Strategy"};

/**
 * The local attribute count comes from the shared Init counters, and every local table below is
 * sized by it, so an index i is valid only for 0 <= i < num_local_attrs.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_bottomUp;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * There is one row per child; with a single child only index 0 (i_s) exists, and the static block
 * allocates that row.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
static {
// Row 0 must be allocated before getChildInheritedAttributes(i_s) or the trans tables are read,
// otherwise callers get null instead of an array of length num_inh_attrs or num_syn_attrs.
childInheritedAttributes[0] = new Lazy[num_inh_attrs];
childTransInheritedAttributes[0] = new Lazy[num_syn_attrs][];
childTransDecSites[0] = new Lazy[num_syn_attrs];
}
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * There is one entry per child in child order, and the single child's entry is -1.
 */
public static final int[] childInhContextTypeVars = new int[] {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds the value as passed to the constructor until the first getChild_s call, and the
	 * demanded NStrategy after it.
	 */
	private Object s;

	public PbottomUp(final NOriginInfo origin, final boolean isUniqueInvocation, final Object s) {
		super(isUniqueInvocation);
		this.s = s;
	}
	public PbottomUp(final NOriginInfo origin, final Object s) {
		this(origin, false, s);
	}
	public PbottomUp(final boolean isUniqueInvocation, final Object s) {
		this(null, isUniqueInvocation, s);
	}
	public PbottomUp(final Object s) {
		this(null, s);
	}
// Child access.
	public final NStrategy getChild_s() {
		// Forces the stored value and writes it back, so a second call returns the same node
		// without demanding again; a value that is not an NStrategy fails here with
		// ClassCastException.
		final NStrategy result = (NStrategy) Util.demand(s);
		s = result;
		return result;
	}

	@Override
	public Object getChild(final int i) {
		switch (i) {
			case i_s: return getChild_s();
			// Any index other than i_s, for example 1 or -1, yields null rather than an exception.
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
			// Returns the stored value as is, without forcing it, so it may still be unevaluated.
			case i_s: return s;
			default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int i) {
		switch (i) {
			// No child has a declared decoration site, so every index returns null.
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

@Override
public Lazy getSynthesized(final int i) {
return synthesizedAttributes[i];
}
@Override
public Lazy[] getLocalInheritedAttributes(final int i) {
return localInheritedAttributes[i];
}
@Override
public Lazy[] getChildInheritedAttributes(final int i) {
return childInheritedAttributes[i];
}
@Override
public Lazy[][] getLocalTransInheritedAttributes(final int i) {
return localTransInheritedAttributes[i];
}
@Override
public Lazy[][] getChildTransInheritedAttributes(final int i) {
return childTransInheritedAttributes[i];
}
@Override
public Lazy[] getLocalTransDecSites(final int i) {
return localTransDecSites[i];
}
@Override
public Lazy[] getChildTransDecSites(final int i) {
return childTransDecSites[i];
}

	/**
	 * Registers no equations, so this class puts no entries into its synthesized, child or local
	 * tables.
	 */
	static void initProductionAttributeDefinitions() {
	}

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds the node from the child's undecorated form, leaving out the decoration held in
		// context.
		return new PbottomUp(context.childUndecoratedLazy(i_s));
	}

// Forward accessing
	@Override
	public boolean hasForward() { return true; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		// Forwards to sequence(all(bottomUp(s)), s) in node form. The Pall child is wrapped in a
		// Thunk, so the inner PbottomUp is built only when that thunk is demanded. Both uses of s
		// come from the same decorated child, undecorated through transformUndecorate.
		return new Psequence(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return new Pall(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new PbottomUp(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_s)));
					}
				}));
			}
		}), Thunk.transformUndecorate(context.childDecoratedLazy(i_s)));
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int inhNum) {
		return forwardInheritedAttributes[inhNum];
	}

public Lazy getLocal(final int i) {
return localAttributes[i];
}
public Lazy getLocalDecSite(final int i) {
return localDecSites[i];
}
public boolean getLocalIsForward(final int i) {
return localIsForward[i];
}

public final int getNumberOfLocalAttrs() { return num_local_attrs; }

public final String getNameOfLocalAttr(final int i) {
return occurs_local[i];
}

	@Override
	public String getName() {
		return "silver:rewrite:bottomUp";
	}

	@Override
	public final TypeRep getType() {
		try {
			// Forcing the child here means getType evaluates s if it was still lazy.
			if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"), Reflection.getType(getChild_s()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			// Wraps a failure from demanding or typing the child in a message that names child s,
			// keeping the cause.
			throw new TraceException("While constructing type of child 's' of production 'silver:rewrite:bottomUp'", e);
		}
		return new BaseTypeRep("silver:rewrite:Strategy");
	}

	public static final class Factory extends NodeFactory<NStrategy> {
		@Override
		public final NStrategy invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Takes exactly children[0] as s and ignores the origin context and annotations, so an
			// empty array fails with ArrayIndexOutOfBoundsException.
			return new PbottomUp(children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Builds the production's type by applying an arity-1 function constructor with no
			// annotation names first to the Strategy parameter and then to the Strategy result.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:rewrite:Strategy")), new BaseTypeRep("silver:rewrite:Strategy"));
		}

		@Override
		public final String toString() {
			return "silver:rewrite:bottomUp";
		}
	}

	public static final NodeFactory<NStrategy> factory = new Factory();

	public static final class Prodleton extends RTTIManager.Prodleton<PbottomUp> {
		public Prodleton() {}

		@Override
		public PbottomUp reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);

			final TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
			// The requested result type must unify with Strategy before any child is touched, so a
			// mismatch fails without reifying anything.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:bottomUp AST.");
			}

			// Exactly one child AST is accepted; for example, two child ASTs fail with "expected 1
			// child(ren), but got 2."
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:rewrite:bottomUp expected 1 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = new String[] {};
			// The expected annotation list is empty, so any annotation name at all is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError(
					"Production silver:rewrite:bottomUp expected " + Util.namesToString(expectedAnnotationNames, "no") +
					" annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."
				);
			}

			Object s = null;
			try {
				s = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
			} catch (final SilverException e) {
				// Reports the failing child by name and position: 1 child in total, at index 0.
				throw new ChildReifyTraceException("silver:rewrite:bottomUp", "s", 1, 0, e);
			}

			return new PbottomUp(s);
		}

		@Override
		public PbottomUp constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// Children are read by position in declaration order, and annos is not read.
			final Object s = children[counter];
			counter++;
			counter = 0;
			
			return new PbottomUp(s);
		}

		@Override
		public String getName() {
			return "silver:rewrite:bottomUp";
		}

		@Override
		public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
			return NStrategy.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Signature text shown for this production, with its one child named s.
			return "top::Strategy ::= s::Strategy ";
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	/**
	 * A single shared Prodleton that getProdleton returns for every instance.
	 */
	public static final RTTIManager.Prodleton<PbottomUp> prodleton = new Prodleton();

	@Override
	public RTTIManager.Prodleton<PbottomUp> getProdleton() {
		return prodleton;
	}
}
