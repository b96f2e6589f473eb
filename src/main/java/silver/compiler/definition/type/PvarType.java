/*
 * Runtime node for the varType production, which wraps a single TyVar child as a Type. The child
 * is stored possibly unevaluated and forced once by getChild_tv, which caches the result. Shared
 * static tables hold the attribute equations, and initProductionAttributeDefinitions fills two of
 * them. kindrep is taken from the child TyVar's own kindrep, and freeVariables is a one-element
 * list holding that type variable. Because the child is a TyVar rather than a Type, the per-child
 * inherited and synthesized tables are sized by NTyVar's counts. Prodleton and Factory build the
 * node by reflection or from a child array.
 */
package silver.compiler.definition.type;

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
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;

/**
 *  top::Type ::= tv::TyVar
 */
@SuppressWarnings("unused")
public final class PvarType extends NType {
	/**
	 * Only child index; slot 0 in getChild, reify's childASTs and Factory's children array.
	 */
	public static final int i_tv = 0;
	public static final String[] childTypes = {"silver:compiler:definition:type:TyVar"};
	/**
	 * Bounds every local-attribute key accepted by getLocal, getLocalDecSite and the related
	 * lookups.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_varType;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Slots stay null until initProductionAttributeDefinitions fills kindrep and freeVariables.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Sized by NTyVar rather than NType because the child is a TyVar and its attribute indices
		// come from that nonterminal.
		childInheritedAttributes[0] = new Lazy[NTyVar.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NTyVar.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NTyVar.num_syn_attrs];
	}

	/**
	 * Holds either the original argument or, after getChild_tv, the forced NTyVar.
	 */
	private Object child_tv;

	public PvarType(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_tv) {
		super(isUniqueInvocation);
		this.child_tv = c_tv;
	}

	public PvarType(final NOriginInfo origin, final Object c_tv) {
		this(origin, false, c_tv);
	}

	public PvarType(final boolean isUniqueInvocation, final Object c_tv) {
		this(null, isUniqueInvocation, c_tv);
	}

	public PvarType(final Object c_tv) {
		this(null, c_tv);
	}

	/**
	 * Writes the value demanded from child_tv back into the field, so the child is computed at
	 * most once through this getter.
	 */
	public final NTyVar getChild_tv() {
		final NTyVar result = (NTyVar) Util.demand(child_tv);
		child_tv = result;
		return result;
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0:
			return this.getChild_tv();
		default:
			return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0:
			return this.child_tv;
		default:
			return null;
		}
	}
	/**
	 * varType has no child decoration sites; every index returns null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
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
		// Uses the single-argument constructor, so the copy carries a null origin and
		// isUniqueInvocation false.
		return new PvarType(context.childUndecoratedLazy(i_tv));
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Unreachable when callers respect hasForward, which always returns false.
		throw new SilverInternalError("Production silver:compiler:definition:type:varType erroneously claimed to forward");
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
		return "silver:compiler:definition:type:varType";
	}
	/**
	 * Forces the child and checks it unifies with TyVar, but the node's own type is always Type.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:TyVar"), common.Reflection.getType(this.getChild_tv())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'tv' of production 'silver:compiler:definition:type:varType'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:type:Type");
	}

	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Delegates kind entirely to the child: the TyVar is decorated and its kindrep
				// attribute read directly, so this node's kind always matches its variable's.
				return context.childDecorated(i_tv).synthesized(Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar); 
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Conses the undecorated child onto nil, giving a list of exactly one element; for
				// a variable a the result is [a]. The child is wrapped via
				// Thunk.transformUndecorate on the lazy decorated child, so it is not computed
				// here.
				return Pcons.invoke(new OriginContext(context.getNode(), null), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_tv)), common.ConsCell.nil); 
			}
		};
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PvarType> {
		@Override
		public PvarType reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Type");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString()
					+ ", but found " + givenType.toString() + " production silver:compiler:definition:type:varType AST.");
			}
			if(childASTs.length != 1) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:varType expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] { };
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:varType expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_tv = null;
			try {
				c_tv = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:TyVar"), childASTs[0]);
			} catch(SilverException e) {
				// Error reports child "tv", total count 1 and index 0.
				throw new ChildReifyTraceException("silver:compiler:definition:type:varType", "tv", 1, 0, e);
			}
			return new PvarType(c_tv);
		}

		@Override
		public PvarType constructDirect(Object[] children, Object[] annos) {
			// Takes the single child from children[0]; annos is not read.
			int counter = 0;
			final Object c_tv = children[counter];
			counter++;
			counter = 0;
			return new PvarType(c_tv);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:type:varType";
		}

		@Override
		public RTTIManager.Nonterminalton<NType> getNonterminalton() {
			return NType.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Type ::= tv::TyVar ";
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

	@Override
	public RTTIManager.Prodleton<PvarType> getProdleton() {
		return prodleton;
	}

	/**
	 * Single shared Prodleton returned by getProdleton for every instance.
	 */
	public static final RTTIManager.Prodleton<PvarType> prodleton = new Prodleton();

	public static final class Factory extends NodeFactory<NType> {

		@Override
		public final NType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only children[0] is used; originCtx and annotations are not passed to the node.
			return new PvarType(children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Function type FunctionTypeRep(1, no names) applied to TyVar then Type, i.e. TyVar ->
			// Type.
			return new AppTypeRep(
					new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("silver:compiler:definition:type:Type"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:varType";
		}

	}
	public static final NodeFactory<NType> factory = new Factory();
}
