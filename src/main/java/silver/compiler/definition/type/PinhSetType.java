/*
 * Represents a Type node whose single child is a list of strings. The child is stored unforced and
 * is only evaluated when getChild_inhs demands it, which caches the result back into the field.
 * Attribute evaluation reads static Lazy tables that every instance shares;
 * initProductionAttributeDefinitions must fill the kindrep and freeVariables slots before they are
 * read. The Prodleton rebuilds the node from an AST after checking the result type, the child
 * count and the annotations, and Factory builds it from a plain argument array.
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
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PinhSetType extends NType {

	/**
	 * Index of the only child, used by getChild and getChildLazy to select inhs.
	 */
	public static final int i_inhs  = 0;

	/**
	 * One entry per child, indexed by i_inhs; this child's entry is null, while productions with
	 * nonterminal children record a type name here.
	 */
	public static final String[] childTypes = { null };
	/**
	 * The count comes from Init and sizes every per-local table below, so these arrays are empty
	 * if the production declares no locals.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_inhSetType;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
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
	/**
	 * One entry per child; -1 is stored for the only child.
	 */
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either an unforced value or, after the first getChild_inhs call, the forced ConsCell
	 * that replaces it.
	 */
	private Object inhs;

	/**
	 * Only isUniqueInvocation reaches the superclass; the child is kept exactly as passed, without
	 * being evaluated.
	 */
	public PinhSetType(final NOriginInfo origin, final boolean isUniqueInvocation, final Object inhs) {
		super(isUniqueInvocation);
		this.inhs = inhs;
	
		}
	/**
	 * The shorter constructors fill in defaults: origin becomes null and isUniqueInvocation
	 * becomes false.
	 */
	public PinhSetType(final NOriginInfo origin, final Object inhs) {
		this(origin, false, inhs);
	}
	public PinhSetType(final boolean isUniqueInvocation, final Object inhs) {
		this(null, isUniqueInvocation, inhs);
	}
	public PinhSetType(final Object inhs) {
		this(null, inhs);
	}

	/**
	 * Util.demand forces the stored value, and the write-back means later calls skip re-forcing; a
	 * forced value that is not a ConsCell fails the cast with ClassCastException.
	 */
	public final ConsCell getChild_inhs() {
		final ConsCell result = (ConsCell) Util.demand(inhs);
		inhs = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Any index other than i_inhs yields null instead of throwing.
		switch (index) {
			case i_inhs:
				return this.getChild_inhs();
			default:
				return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_inhs:
				return inhs; // Purposely bypass getChild_inhs() for laziness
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
		return 1;
	}
	/**
	 * The index must be a synthesized-attribute index from Init; a slot that
	 * initProductionAttributeDefinitions did not set returns null.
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
	/**
	 * Returns the node itself instead of rebuilding it, unlike productions whose nonterminal
	 * children are replaced with their undecorated forms.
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
	 * Reached only if a caller ignores hasForward returning false, so it always throws.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:type:inhSetType erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:definition:type:inhSetType"; /* PinhSetType */ }
	/**
	 * Forces the child and unifies its runtime type with [String]; a mismatch or SilverException
	 * is rethrown as a TraceException naming child inhs, and otherwise the node's type is Type.
	 */
	public final common.TypeRep getType() {
	try {
	if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), common.Reflection.getType(getChild_inhs()))) {
		throw new common.exceptions.SilverInternalError("Unification failed.");
	}} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'inhs' of production 'silver:compiler:definition:type:inhSetType'", e);
	}
	return new common.BaseTypeRep("silver:compiler:definition:type:Type");}
	/**
	 * Must run before these attributes are demanded, since the slots start null; kindrep always
	 * yields a new PinhSetKind, and freeVariables is the empty list whatever names the child
	 * holds.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return new PinhSetKind(false) /* PinhSetKind*/;
				}
			};
		synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return ConsCell.nil;
				}
			};
	}

	public static final RTTIManager.Prodleton<PinhSetType> prodleton = new Prodleton();
	public static final class Prodleton
		extends RTTIManager.Prodleton<PinhSetType> {
		@Override
		public PinhSetType reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Type");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing "+resultType.toString()+", but found "+givenType.toString()+" production silver:compiler:definition:type:inhSetType AST.");
			if(childASTs.length != 1)
				throw new SilverError("Production silver:compiler:definition:type:inhSetType expected 1 child(ren), but got "+childASTs.length+".");
			final String[] expectedAnnotationNames = new String[] {  };
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:type:inhSetType expected "+Util.namesToString(expectedAnnotationNames, "no")+" annotation(s), but got "+Util.namesToString(annotationNames, "none")+".");
			Object inhs = null;
			try {
				inhs = (Object) Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:inhSetType", "inhs", 1, 0, e);
			}
			return new PinhSetType(inhs);
		}
		@Override
		public PinhSetType constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object inhs = children[counter];
			counter++;
			counter = 0;

			return new PinhSetType(inhs);
		}
		@Override
		public String getName() { return "silver:compiler:definition:type:inhSetType"; /*PinhSetType*/ }
		@Override
		public RTTIManager.Nonterminalton<NType> getNonterminalton() { return NType.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::Type ::= inhs::[String] "; }
		@Override
		public int getChildCount() { return 1; }
		@Override
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() { return PinhSetType.occurs_inh; }
		@Override public String[] getChildTypes() { return PinhSetType.childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return PinhSetType.childInheritedAttributes; }
	}
	@Override
	public RTTIManager.Prodleton<PinhSetType> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NType> factory = new Factory();
	public static final class Factory extends NodeFactory<NType> {
		@Override
		public final NType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PinhSetType(children[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.BaseTypeRep("silver:compiler:definition:type:Type"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:type:inhSetType"; /* PinhSetType */ }
	}
}
