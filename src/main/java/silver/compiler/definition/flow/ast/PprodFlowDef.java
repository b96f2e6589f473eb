/*
 * Represents a FlowDef tree node built from two String children, nt and prod, which are held as
 * possibly unevaluated values until first read. Attribute tables are static arrays shared by every
 * instance, and the accessor overrides index into them. initProductionAttributeDefinitions fills
 * the synthesized table. The prodTreeContribs collection gets a one-element list pairing the nt
 * child with the node, prodGraphContribs gets an empty list, and flowEdges raises an error when
 * demanded. The nested Prodleton rebuilds nodes from reflected ASTs or raw child arrays after
 * checking shape, and Factory builds them from an invocation's child array.
 */
package silver.compiler.definition.flow.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.FunctionTypeRep;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Ppair;

public final class PprodFlowDef extends silver.compiler.definition.flow.ast.NFlowDef {

	/**
	 * Child positions shared by getChild, getChildLazy, the constructDirect ordering and the
	 * childAsIsLazy lookup in prodTreeContribs; nt is 0 and prod is 1.
	 */
	public static final int i_nt = 0;
	public static final int i_prod = 1;
	/**
	 * One entry per child, both null, and handed out as is by Prodleton.getChildTypes.
	 */
	public static final String childTypes[] = { null, null };

	/**
	 * The local attribute count comes from the Init registry, and every per-local array below is
	 * sized by it, so a valid local index must stay below this value.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_prodFlowDef;
	public static final String [] occurs_local = new String [PprodFlowDef.num_local_attrs];
	/**
	 * These tables are static, so they are shared by all PprodFlowDef nodes rather than held per
	 * instance. Entries stay null until something assigns them.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy [NFlowDef.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy [NFlowDef.num_syn_attrs];
	/**
	 * The outer arrays have one slot per child (2). The inner arrays are left null here.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy [2][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy [2][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy [2][];
	public static final common.Lazy[] localAttributes = new common.Lazy [PprodFlowDef.num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy [PprodFlowDef.num_local_attrs];
	public static final boolean[] localIsForward = new boolean [PprodFlowDef.num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy [PprodFlowDef.num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy [PprodFlowDef.num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy [PprodFlowDef.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };

	public static final int[] localInhContextTypeVars = new int [PprodFlowDef.num_local_attrs];

	/**
	 * Each child field first holds whatever the constructor received. The matching getter
	 * overwrites it with the demanded value, so the field may hold either an unevaluated value or
	 * a StringCatter.
	 */
	private Object child_nt;
	private Object child_prod;

	/**
	 * The other three constructors delegate here, defaulting origin to null and isUniqueInvocation
	 * to false. Only isUniqueInvocation reaches the superclass.
	 */
	public PprodFlowDef(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_nt, final Object c_prod) {
		super(isUniqueInvocation);
		child_nt = c_nt;
		child_prod = c_prod;
	}

	public PprodFlowDef(final NOriginInfo origin, final Object c_nt, final Object c_prod) {
		this(origin, false, c_nt, c_prod);
	}


	public PprodFlowDef(final boolean isUniqueInvocation, final Object c_nt, final Object c_prod) {
		this(null, isUniqueInvocation, c_nt, c_prod);
	}

	public PprodFlowDef(final Object c_nt, final Object c_prod) {
		this(null, c_nt, c_prod);
	}

	public final StringCatter getChild_nt() {
		// Util.demand forces the child, and storing the result back means later calls skip
		// re-evaluation. The cast throws ClassCastException if the child does not yield a
		// StringCatter.
		final StringCatter result = (StringCatter)common.Util.demand(child_nt);
		child_nt = result;
		return result;
	}
	public final StringCatter getChild_prod() {
		final StringCatter result = (StringCatter)common.Util.demand(child_prod);
		child_prod = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Indexes 0 and 1 force the child through its getter. Any other index returns null instead
		// of throwing.
		switch (index) {
			case 0: return getChild_nt();
			case 1: return getChild_prod();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Uses the same index mapping as getChild but returns the stored field without forcing it,
		// so callers can pass children on lazily.
		switch (index) {
			case 0: return child_nt;
			case 1: return child_prod;
			default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No child has a declaration site here, so every index yields null.
		switch (index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public common.Lazy getSynthesized(final int index) {
		// Reads the shared static table. Slots not set by initProductionAttributeDefinitions give
		// null, and an index outside the range throws ArrayIndexOutOfBoundsException.
		return synthesizedAttributes[index];
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int l) {
		return localTransInheritedAttributes[l];
	}
	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int c) {
		return childTransInheritedAttributes[c];
	}

	@Override
	public common.Lazy[] getLocalTransDecSites(final int l) {
		return localTransDecSites[l];
	}
	@Override
	public common.Lazy[] getChildTransDecSites(final int c) {
		return childTransDecSites[c];
	}

	/**
	 * Undecorating yields this same node.
	 */
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return this;
	}

	@Override
	public final boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:flow:ast:prodFlowDef erroneously claimed to forward");
	}


	@Override
	public final common.Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}

	@Override
	public final common.Lazy getLocal(final int i) {
		return localAttributes[i];
	}

	@Override
	public final common.Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}

	@Override
	public final boolean getLocalIsForward(final int i) {
		return localIsForward[i];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:flow:ast:prodFlowDef";
	}

	@Override
	public final TypeRep getType() {
		// Forces both children and checks that each unifies with String, in the order nt then
		// prod. Any SilverException is rethrown as a TraceException naming the failing child. When
		// both checks pass, the result is always the FlowDef base type.
		try {
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_nt()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'nt' of production 'silver:compiler:definition:flow:ast:prodFlowDef'",e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_prod()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'prod' of production 'silver:compiler:definition:flow:ast:prodFlowDef'",e);
		}
		return new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
	}

	/**
	 * Until this runs, getSynthesized returns null for the three slots it sets. For each
	 * collection slot, the null check reuses a CollectionAttribute already in the slot instead of
	 * replacing it, and setBase then installs this production's base value on it.
	 */
	static void initProductionAttributeDefinitions() {
		if(synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CAprodTreeContribs(Init.silver_compiler_definition_flow_ast_prodTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
		}((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Produces a one-element list. Its head is a Thunk, so the Ppair of the unforced
				// nt child and the undecorated node is built only when the head is read.
				return Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new Ppair(false, (Object)context.childAsIsLazy(i_nt), (NFlowDef)context.undecorate()); } }), common.ConsCell.nil);
			}
		});
		if(synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CAprodGraphContribs(Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
		}((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The prodGraphContribs base is the empty list.
				return common.ConsCell.nil;
			}
		});
		// flowEdges is a plain Lazy, assigned without a null check. Evaluating it calls Perror
		// with the message, so demanding edges on this node fails.
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return common.Util.<Object>uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new StringCatter("Internal compiler error: this sort of def should not be in a context where edges are requested.")));
			}
		};
	}

	/**
	 * A single runtime-type descriptor shared by all instances and returned by getProdleton.
	 */
	public static final common.RTTIManager.Prodleton<PprodFlowDef> prodleton = new Prodleton();

	public static final class Prodleton extends common.RTTIManager.Prodleton<PprodFlowDef> {

		@Override
		public PprodFlowDef reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checks run in this order: the requested type must unify with FlowDef, there must be
			// exactly 2 child ASTs, and there must be no annotations. For example, three child
			// ASTs raise "expected 2 child(ren), but got 3.". The expected annotation list is
			// empty, so any annotation name makes Arrays.equals false.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:prodFlowDef AST.");
			}
			if (childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:ast:prodFlowDef expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[]
				{
					
				};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:flow:ast:prodFlowDef expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_nt = null;
			Object c_prod = null;
			// If reifying a child as String fails, the error is wrapped with the production name,
			// child name, child count 2 and that child's index (0 for nt, 1 for prod).
			try {
				c_nt = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:prodFlowDef", "nt", 2, 0, e);
			}
			try {
				c_prod = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:prodFlowDef", "prod", 2, 1, e);
			}
			return new PprodFlowDef(c_nt, c_prod);
		}

		@Override
		public PprodFlowDef constructDirect(final Object[] children, final Object[] annos) {
			// Children are read by position, nt from children[0] and prod from children[1]. An
			// array shorter than 2 throws, and annos is not read.
			int ci = 0;
			final Object c_nt = children[ci++];
			final Object c_prod = children[ci++];
			int ai = 0;
			return new PprodFlowDef(c_nt, c_prod);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:flow:ast:prodFlowDef";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NFlowDef> getNonterminalton() {
			return NFlowDef.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::FlowDef ::= nt::String prod::String ";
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
			return silver.compiler.definition.flow.ast.PprodFlowDef.occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return silver.compiler.definition.flow.ast.PprodFlowDef.childTypes;
		}
		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return silver.compiler.definition.flow.ast.PprodFlowDef.childInheritedAttributes;
		}
	}

	@Override
	public final common.RTTIManager.Prodleton<PprodFlowDef> getProdleton() {
		return prodleton;
	}
	public static final common.NodeFactory<NFlowDef> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NFlowDef> {

		@Override
		public final NFlowDef invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Uses the same positional mapping as constructDirect. originCtx and annotations are
			// not used.
			return new PprodFlowDef(children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// Builds the curried type String -> String -> FlowDef: a two-argument function type
			// applied in turn to both String argument types and then the result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { }), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:ast:prodFlowDef";
		}
	}
}
