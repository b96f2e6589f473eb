/*
 * Represents a Context node built from two Type children, i1 and i2. Each child is stored unforced
 * and evaluated on demand through getChild_i1 or getChild_i2, which cache the forced NType. The
 * static block allocates per-child attribute arrays sized by NType's attribute counts, and
 * initProductionAttributeDefinitions defines freeVariables by combining both children's
 * freeVariables with PsetUnionTyVars. evalUndecorate rebuilds the node from its children's
 * undecorated forms. The Prodleton reifies both children from AST in index order, and Factory
 * builds the node directly from an argument array.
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

public final class PinhSubsetContext extends NContext {

	/**
	 * Child indexes; this order, i1 then i2, is the one used by the constructors, by childASTs in
	 * reify and by the children array in constructDirect and Factory.
	 */
	public static final int i_i1  = 0;
	public static final int i_i2  = 1;

	/**
	 * Both children are nonterminal Type, so each entry names that type.
	 */
	public static final String[] childTypes = { "silver:compiler:definition:type:Type","silver:compiler:definition:type:Type" };
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_inhSubsetContext;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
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
	/**
	 * One entry per child; -1 is stored for both.
	 */
	public static final int[] childInhContextTypeVars = { -1,-1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each field holds an unforced value until its getter first runs, then the forced NType that
	 * replaces it.
	 */
	private Object i1;
	private Object i2;

	// Attribute slots for the two Type children
	static {
		// The inherited array is sized by NType.num_inh_attrs, and both translation-attribute
		// arrays are sized by NType.num_syn_attrs, one row per synthesized attribute of a child;
		// both children get identically shaped arrays.
		childInheritedAttributes[i_i1] = new Lazy[NType.num_inh_attrs];
		childTransInheritedAttributes[i_i1] = new Lazy[NType.num_syn_attrs][];
		childTransDecSites[i_i1] = new Lazy[NType.num_syn_attrs];
		childInheritedAttributes[i_i2] = new Lazy[NType.num_inh_attrs];
		childTransInheritedAttributes[i_i2] = new Lazy[NType.num_syn_attrs][];
		childTransDecSites[i_i2] = new Lazy[NType.num_syn_attrs];
	}

	/**
	 * Only isUniqueInvocation reaches the superclass; both children are kept exactly as passed,
	 * without being evaluated.
	 */
	public PinhSubsetContext(final NOriginInfo origin, final boolean isUniqueInvocation, final Object i1, final Object i2) {
		super(isUniqueInvocation);
		this.i1 = i1;
		this.i2 = i2;
	
		}
	public PinhSubsetContext(final NOriginInfo origin, final Object i1, final Object i2) {
		this(origin, false, i1, i2);
	}
	public PinhSubsetContext(final boolean isUniqueInvocation, final Object i1, final Object i2) {
		this(null, isUniqueInvocation, i1, i2);
	}
	public PinhSubsetContext(final Object i1, final Object i2) {
		this(null, i1, i2);
	}

	/**
	 * Util.demand forces the stored value and the result overwrites the field, so evaluation
	 * happens once; a value that is not an NType fails the cast with ClassCastException.
	 */
	public final NType getChild_i1() {
		final NType result = (NType) Util.demand(i1);
		i1 = result;
		return result;
	}
	/**
	 * Same force-and-cache step as getChild_i1, applied to the second child.
	 */
	public final NType getChild_i2() {
		final NType result = (NType) Util.demand(i2);
		i2 = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Indexes other than 0 and 1 yield null instead of throwing.
		switch (index) {
			case i_i1:
				return this.getChild_i1();
			case i_i2:
				return this.getChild_i2();
			default:
				return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_i1:
				return i1; // Purposely bypass getChild_i1() for laziness
			case i_i2:
				return i2; // Purposely bypass getChild_i2() for laziness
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
		return new PinhSubsetContext(
			context.childUndecoratedLazy(i_i1),
			context.childUndecoratedLazy(i_i2)
		);
	}
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:type:inhSubsetContext erroneously claimed to forward");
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
	public String getName() { return "silver:compiler:definition:type:inhSubsetContext"; /* PinhSubsetContext */ }
	/**
	 * Forces and checks i1 before i2, so if both are ill-typed only the TraceException naming i1
	 * surfaces; each child must unify with Type, and the node's own type is Context.
	 */
	public final common.TypeRep getType() {
	try {
	if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(getChild_i1()))) {
		throw new common.exceptions.SilverInternalError("Unification failed.");
	}} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'i1' of production 'silver:compiler:definition:type:inhSubsetContext'", e);
	}
	try {
	if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(getChild_i2()))) {
		throw new common.exceptions.SilverInternalError("Unification failed.");
	}} catch(common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'i2' of production 'silver:compiler:definition:type:inhSubsetContext'", e);
	}
	return new common.BaseTypeRep("silver:compiler:definition:type:Context");}
	static void initProductionAttributeDefinitions() {
		// The slot stays null until this runs. The attribute passes each child's freeVariables to
		// PsetUnionTyVars as lazy values from childDecoratedSynthesizedLazy, so neither child is
		// decorated before PsetUnionTyVars demands it. The call gets a new OriginContext built
		// from the current node.
		synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context] =
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return PsetUnionTyVars.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_i1, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type), context.childDecoratedSynthesizedLazy(i_i2, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type));
				}
			};
	}

	public static final RTTIManager.Prodleton<PinhSubsetContext> prodleton = new Prodleton();
	public static final class Prodleton
		extends RTTIManager.Prodleton<PinhSubsetContext> {
		@Override
		public PinhSubsetContext reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Context");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing "+resultType.toString()+", but found "+givenType.toString()+" production silver:compiler:definition:type:inhSubsetContext AST.");
			if(childASTs.length != 2)
				throw new SilverError("Production silver:compiler:definition:type:inhSubsetContext expected 2 child(ren), but got "+childASTs.length+".");
			final String[] expectedAnnotationNames = new String[] {  };
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:type:inhSubsetContext expected "+Util.namesToString(expectedAnnotationNames, "no")+" annotation(s), but got "+Util.namesToString(annotationNames, "none")+".");
			Object i1 = null;
			Object i2 = null;
			try {
				i1 = (Object) Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[0]);
			} catch(SilverException e) {
				// The wrapper records the production, the child name, the child count 2 and the
				// failing index, which is 0 here and 1 for i2.
				throw new ChildReifyTraceException("silver:compiler:definition:type:inhSubsetContext", "i1", 2, 0, e);
			}
			try {
				i2 = (Object) Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:inhSubsetContext", "i2", 2, 1, e);
			}
			return new PinhSubsetContext(i1, i2);
		}
		@Override
		public PinhSubsetContext constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object i1 = children[counter];
			counter++;
			final Object i2 = children[counter];
			counter++;
			counter = 0;

			return new PinhSubsetContext(i1, i2);
		}
		@Override
		public String getName() { return "silver:compiler:definition:type:inhSubsetContext"; /*PinhSubsetContext*/ }
		@Override
		public RTTIManager.Nonterminalton<NContext> getNonterminalton() { return NContext.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::Context ::= i1::Type i2::Type "; }
		@Override
		public int getChildCount() { return 2; }
		@Override
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() { return PinhSubsetContext.occurs_inh; }
		@Override public String[] getChildTypes() { return PinhSubsetContext.childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return PinhSubsetContext.childInheritedAttributes; }
	}
	@Override
	public RTTIManager.Prodleton<PinhSubsetContext> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NContext> factory = new Factory();
	public static final class Factory extends NodeFactory<NContext> {
		@Override
		public final NContext invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PinhSubsetContext(children[0], children[1]);
		}
		@Override
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Context"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:type:inhSubsetContext"; /* PinhSubsetContext */ }
	}
}
