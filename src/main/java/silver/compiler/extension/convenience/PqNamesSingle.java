/*
 * Represents one syntax-tree node for the production that makes a QNames from a single QNameWithTL
 * child. Per-production data lives in static tables that every instance shares: synthesized
 * equations, plus child and local attribute slots. Each instance holds only its child, which
 * starts as whatever object the constructor received and is replaced by the demanded node on first
 * access through getChild_id. Instances are built through the constructors, the Factory, or the
 * Prodleton's reify and constructDirect, and their attribute equations are read back through the
 * getters that index these tables. initProductionAttributeDefinitions must run before the unparse
 * and qnames slots hold anything, since until then those array entries are null.
 */
package silver.compiler.extension.convenience;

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
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;

/**
 * production qNamesSingle
 * top::QNames ::= id::QNameWithTL
 */
public final class PqNamesSingle extends NQNames {

	/**
	 * Index of the id child in getChild, getChildLazy and the equations below; the production has
	 * exactly one child, so it is 0.
	 */
	public static final int i_id = 0;
	/**
	 * Declared type name of each child, one entry per child in child order; the Prodleton hands it
	 * out through getChildTypes.
	 */
	public static final String[] childTypes = {
		"silver:compiler:extension:convenience:QNameWithTL"
	};
	/**
	 * Number of local attributes; it sizes every local table below, so with a count of zero those
	 * arrays are empty and any local lookup by key throws ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenience_qNamesSingle;
	public static final String[] occurs_local = new String[num_local_attrs];

	// forward inherited attributes
	public static final Lazy[] forwardInheritedAttributes  = new Lazy[NQNames.num_inh_attrs];

	// decorated synthesized attributes
	public static final Lazy[] synthesizedAttributes  = new Lazy[NQNames.num_syn_attrs];

	// decorated childless inherited attributes
	public static final Lazy[][] childInheritedAttributes  = new Lazy[1][];

	// decorated childless (transitive) inherited attributes
	public static final Lazy[][][] childTransInheritedAttributes  = new Lazy[1][][];

	// decorated childless (transitive) inherited decorate sites
	public static final Lazy[][] childTransDecSites  = new Lazy[1][];

	// decorated childless local attributes

	public static final Lazy[] localAttributes  = new Lazy[num_local_attrs];

	// local decorate sites

	public static final Lazy[] localDecSites  = new Lazy[num_local_attrs];

	// whether each local is a forward

	public static final boolean[] localIsForward  = new boolean[num_local_attrs];

	// inherited attributes of locals
	public static final Lazy[][] localInheritedAttributes  = new Lazy[num_local_attrs][];

	// decorated childless (transitive) inherited attributes
	public static final Lazy[][][] localTransInheritedAttributes  = new Lazy[num_local_attrs][][];

	// decorated childless (transitive) inherited decorate sites
	public static final Lazy[][] localTransDecSites  = new Lazy[num_local_attrs][];
	/**
	 * Holds one entry per child, matching the single id child.
	 */
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Only child slot 0 gets tables, sized by the attribute counts of QNameWithTL, the child's
		// nonterminal; the inherited table uses its inherited count while both transitive tables
		// use its synthesized count.
		childInheritedAttributes[0] = new Lazy[NQNameWithTL.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NQNameWithTL.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NQNameWithTL.num_syn_attrs];

	}

	/**
	 * Holds either the object passed in at construction or, after getChild_id has run, the
	 * demanded QNameWithTL; getChildLazy returns whichever is there at the time.
	 */
	private Object child_id;
	public final NQNameWithTL getChild_id() {
		// The cast fails with ClassCastException if the demanded value is not a QNameWithTL, and
		// writing the result back means later reads of child_id see the node itself.
		NQNameWithTL result = (NQNameWithTL) Util.demand(child_id);
		child_id = result;
		return result;
	}

	/**
	 * Index 0 is i_id. Any other index gives null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_id();
			default: return null;
		}
	}
	/**
	 * Returns the stored child without demanding it, so before getChild_id runs this may still be
	 * the object given at construction.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_id;
			default: return null;
		}
	}

	/**
	 * Only a default branch exists, so every index yields null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * Slots not filled by initProductionAttributeDefinitions are null, and an index outside
	 * NQNames.num_syn_attrs throws ArrayIndexOutOfBoundsException.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	/**
	 * Undecorating rebuilds this production from the undecorated form of id.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return new PqNamesSingle(
			// children
			context.childUndecoratedLazy(i_id)
		);
	}

	/**
	 * False because the equations are defined directly on this production, so evalForward is not
	 * meant to be called; if it is, it throws SilverInternalError.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:convenience:qNamesSingle erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public String getName() { return "silver:compiler:extension:convenience:qNamesSingle"; }

	/**
	 * Checks each child's runtime type against its declared type, in child order. Each check is
	 * wrapped so that a failure names the child involved. If every check passes, the type is
	 * always QNames.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL"), Reflection.getType(getChild_id()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:convenience:qNamesSingle'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:convenience:QNames");
	}

	/**
	 * The other constructors delegate here; isUniqueInvocation goes to the NQNames constructor and
	 * the child is stored as given, without being demanded.
	 */
	public PqNamesSingle(final NOriginInfo origin, boolean isUniqueInvocation, final Object c_id) {
		super(isUniqueInvocation);
		child_id = c_id;
	}

	public PqNamesSingle(final NOriginInfo origin, final Object c_id) {
		this(origin, false, c_id);
	}

	/**
	 * Passes a null origin and keeps the given isUniqueInvocation.
	 */
	public PqNamesSingle(final boolean isUniqueInvocation, final Object c_id) {
		this(null, isUniqueInvocation, c_id);
	}

	/**
	 * Shortest form, giving a null origin and isUniqueInvocation false; reify, constructDirect and
	 * the Factory all build nodes through it.
	 */
	public PqNamesSingle(final Object c_id) {
		this(null, c_id);
	}

	public static final RTTIManager.Prodleton<PqNamesSingle> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PqNamesSingle> {
		/**
		 * Validates the AST shape in a fixed order before building anything: the result type
		 * first, then the child count, then the annotation names, and only then reifies the child.
		 * For example, an AST with two children fails with "expected 1 child(ren), but got 2."
		 * before any child is reified.
		 */
		public PqNamesSingle reify(final NAST origAST, ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:convenience:QNames");
			if(!TypeRep.unify(resultType,  givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenience:qNamesSingle AST.");
			}
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:extension:convenience:qNamesSingle expected 1 child(ren), but got " + childASTs.length + ".");
			}
			// This production takes no annotations, so any non-empty annotationNames fails the
			// equality check.
			String[] expectedAnnotationNames = {};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:convenience:qNamesSingle expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object c_id = null;
			try {
				c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL"), childASTs[0]);
			} catch(SilverException e) {
				// The arguments name the production, the child, the child count 1 and the failing
				// index 0, so the error points at the id child.
				throw new ChildReifyTraceException("silver:compiler:extension:convenience:qNamesSingle", "id", 1, 0, e);
			}
			return new PqNamesSingle(c_id);
		}
		/**
		 * The one child is read positionally. Annotations are not read.
		 */
		public PqNamesSingle constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;

			final Object c_id = children[counter];
			counter++;
			counter = 0;
			return new PqNamesSingle(c_id);
		}
		public String getName() { return "silver:compiler:extension:convenience:qNamesSingle"; }
		public RTTIManager.Nonterminalton<NQNames> getNonterminalton() { return NQNames.nonterminalton; }
		public String getTypeUnparse() { return "top::QNames ::= id::QNameWithTL "; }
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public RTTIManager.Prodleton<PqNamesSingle> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<NQNames> factory = new Factory();

	public static final class Factory extends NodeFactory<NQNames> {
		/**
		 * Builds the node directly from child 0. The origin context and annotations are
		 * not used.
		 */
		public final NQNames invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PqNamesSingle(children[0]);
		}
		public final AppTypeRep getType() {
			// This is the type QNameWithTL -> QNames.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL")), new BaseTypeRep("silver:compiler:extension:convenience:QNames"));
		}

		public final String toString() { 
			return "silver:compiler:extension:convenience:qNamesSingle";
		}
	}

	/**
	 * This fills the static synthesizedAttributes table shared by every instance.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse is the text of id.
		PqNamesSingle.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Decorates the id child, reads its unparse attribute and returns that value as
				// is.
				return context.childDecorated(PqNamesSingle.i_id).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNameWithTL);
			}
		};
		// qnames is the one undecorated id.
		PqNamesSingle.synthesizedAttributes[Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Builds a one-element list by consing the undecorated id onto ConsCell.nil, with
				// an origin context that records this node as the list's origin.
				return Pcons.invoke(new OriginContext(context.getNode(), null), Thunk.transformUndecorate(context.childDecoratedLazy(PqNamesSingle.i_id)), ConsCell.nil);
			}
		};
	}
}
