/*
 * Defines silver:core:pureRandomGen, a production of the RandomGen nonterminal with one child of
 * any type a and the result type RandomGen<a>. It has no forward and no annotations, and
 * initProductionAttributeDefinitions adds no attribute definitions. getType works out the concrete
 * type from the child at run time. The Prodleton rebuilds nodes from AST values after checking the
 * result type, child count and annotations, or builds them directly from a children array. Factory
 * builds nodes from arguments passed as an array.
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
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

public final class PpureRandomGen extends NRandomGen {
	public static final int i__G_0 = 0;
	public static final String[] childTypes = new String[] { null };
	public static final int num_local_attrs = Init.count_local__ON__silver_core_pureRandomGen;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These two tables are sized by NRandomGen's attribute counts, because they are indexed by the
	 * nonterminal's attribute indices rather than by this production's.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NRandomGen.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NRandomGen.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy [1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy [1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy [num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy [num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy [num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child__G_0;
	/**
	 * isUniqueInvocation is passed on to NRandomGen. The shorter constructors below default it to
	 * false and default the origin to null.
	 */
	public PpureRandomGen(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_0) {
		super(isUniqueInvocation);
		this.child__G_0 = c__G_0;
	}
	public PpureRandomGen(final NOriginInfo origin, final Object c__G_0) { this(origin, false, c__G_0); }
	public PpureRandomGen(final boolean isUniqueInvocation, final Object c__G_0) { this(null, isUniqueInvocation, c__G_0); }
	public PpureRandomGen(final Object c__G_0) { this(null, c__G_0); }
	public final Object getChild__G_0() {
		// No cast is applied here, unlike the print functions' string children, because the child
		// may be of any type.
		final Object tmp__G_0 = Util.demand(this.child__G_0);
		this.child__G_0 = tmp__G_0;
		return tmp__G_0;
	}
	public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild__G_0();
			default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child__G_0;
			default: return null;
		}
	}
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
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
	 * With no forward, undecorating yields this node itself.
	 */
	public Node evalUndecorate(DecoratedNode context) {
		return this;
	}
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(DecoratedNode context) {
		// hasForward returns false, so a call here is treated as an internal error.
		throw new SilverInternalError("Production silver:core:pureRandomGen erroneously claimed to forward");
	}
	
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	/**
	 * @return The fully-qualified name of the production of this node, namely {@code "silver:core:pureRandomGen"}.
	 */
	public String getName() {
		return "silver:core:pureRandomGen";
	}
	
	public final TypeRep getType() {
		// A fresh type variable stands for a, and unifying it with the child's reflected type
		// binds it. A child whose reflected type is T therefore gives RandomGen<T>.
		final VarTypeRep freshTypeVar_796 = new VarTypeRep();
		try {
			// getChild__G_0 forces the child, so asking for the type evaluates a child that was
			// still lazy.
			if (!TypeRep.unify(freshTypeVar_796, Reflection.getType(getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
		} catch (final common.exceptions.SilverException e) {
			// Wraps unification errors, including the one thrown just above, with the child and
			// production names.
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:core:pureRandomGen'", e);
		}
		
		return new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), freshTypeVar_796);
	}
	
	
	static void initProductionAttributeDefinitions() {

	}
	public static final RTTIManager.Prodleton<PpureRandomGen> prodleton = new PpureRandomGen.Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PpureRandomGen> {
		public PpureRandomGen reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
			// Checked only when the JVM runs with assertions enabled.
			assert(annotationNames.length == annotationASTs.length);
			VarTypeRep freshTypeVar_796 = new VarTypeRep();
			
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), freshTypeVar_796);
			// Unifying the expected result type with RandomGen<fresh> rejects ASTs built for other
			// types and also binds the fresh variable. For resultType RandomGen<Integer>, the
			// variable becomes Integer.
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:pureRandomGen AST.");

			// Any count other than one fails. For example, two child ASTs give "expected 1
			// child(ren), but got 2."
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:core:pureRandomGen expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] { };
			// The expected list is empty, so any annotation name at all is rejected.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:core:pureRandomGen expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}	
			Object var_c__G_0 = null;
			try {
				// The child is reified at the now-bound variable, so in the example above it must
				// be reifiable as an Integer.
				var_c__G_0 = Reflection.reify(rules, freshTypeVar_796, childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:pureRandomGen", "_G_0", 1, 0, e);
			}
			
			return new PpureRandomGen(var_c__G_0);
		}
		public PpureRandomGen constructDirect(Object[] children, Object[] annos) {
			int counter = 0;
			// Takes the first element as the child. annos is never read because the production has
			// no annotations.
			Object var_c__G_0 = children[counter++];
			counter = 0;
			
			return new PpureRandomGen(var_c__G_0);
		}
		public String getName() {
			return "silver:core:pureRandomGen";
		}
		public RTTIManager.Nonterminalton<NRandomGen> getNonterminalton() {
			return NRandomGen.nonterminalton;
		}
		public String getTypeUnparse() {
			// Signature text: a production whose left side, top, has type RandomGen<a> and whose
			// one child has type a.
			return "top::RandomGen<a> ::= a ";
		}
		public int getChildCount() {
			return 1;
		}
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
		public String[] getChildTypes() {
			return childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	public RTTIManager.Prodleton<PpureRandomGen> getProdleton() {
		return PpureRandomGen.prodleton;
	}
	public static final NodeFactory<NRandomGen> factory = new Factory();
	public static final class Factory extends NodeFactory<NRandomGen> {
		public final NRandomGen invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx and annotations are not used, and only the first child is read.
			return new PpureRandomGen(children[0]);
		}
		public final AppTypeRep getType() {
			// Each call makes a new type variable, so every call reports its own a -> RandomGen<a>
			// with no binding shared between calls.
			final VarTypeRep freshTypeVar_796 = new VarTypeRep();
			return new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[0])), freshTypeVar_796)), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), freshTypeVar_796));
		}
		public final String toString() {
			return "silver:core:pureRandomGen";
		}
	}
}
