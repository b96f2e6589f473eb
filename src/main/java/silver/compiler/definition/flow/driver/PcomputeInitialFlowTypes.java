/*
 * Runs the computeInitialFlowTypes function. It takes one lazy list of spec tuples and decorates a
 * fresh node so that its local specs attribute can be computed. It then maps
 * PinitialFlowType.factory over that local with the List functor's map and passes the mapped list,
 * together with an empty String-ordered tree map, to Padd, whose result is returned. The static
 * tables describe the node's attribute layout to the runtime and are shared by every instance,
 * while each instance holds only its one child.
 */
package silver.compiler.definition.flow.driver;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.Thunk;

import silver.util.treemap.Padd;

public final class PcomputeInitialFlowTypes extends FunctionNode {

	/**
	 * Position of the specs child in the per-child tables and in getChild; it is the sole child,
	 * so every per-child array below has length 1.
	 */
	public static final int i_specDefs = 0;
	/**
	 * The local attribute count comes from Init and sizes each per-local table below; these tables
	 * are static, so all instances of this function share them.
	 */
	public static final int num_local_attrs = silver.compiler.definition.flow.driver.Init.count_local__ON__silver_compiler_definition_flow_driver_computeInitialFlowTypes;
	public static final String[] occurs_local = new String[PcomputeInitialFlowTypes.num_local_attrs];
	/**
	 * Indexed by child position, so 0 is the only valid row; the getChild...Attributes overrides
	 * below return these rows directly.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[PcomputeInitialFlowTypes.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PcomputeInitialFlowTypes.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PcomputeInitialFlowTypes.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PcomputeInitialFlowTypes.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[PcomputeInitialFlowTypes.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[]{-1};
	public static final int[] localInhContextTypeVars = new int[PcomputeInitialFlowTypes.num_local_attrs];

	/**
	 * Holds the argument exactly as passed, possibly an unevaluated thunk, until getChild_specDefs
	 * first forces it and stores the forced list back here.
	 */
	private Object child_specDefs;

	public PcomputeInitialFlowTypes(final Object c_specDefs) {
		super();
		this.child_specDefs = c_specDefs;

	}

	public final common.ConsCell getChild_specDefs() {
		// Util.demand forces the value if it is still lazy; if the forced value is not a ConsCell,
		// the cast throws ClassCastException.
		final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_specDefs);
		// Writing the forced list back over the thunk makes later calls return the cached value
		// without evaluating it again.
		this.child_specDefs = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Index 0 forces and caches the child; any other index returns null instead of throwing.
		switch(index) {
			case 0: return this.getChild_specDefs();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the field without forcing it, so the result is a thunk until the child has been
		// demanded once and the list after that.
		switch(index) {
			case 0: return this.child_specDefs;
			default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// There are no cases, so every index, including 0, gets null.
		switch(index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * Keys index the static tables directly, so a key outside 0..num_local_attrs-1 throws
	 * ArrayIndexOutOfBoundsException; the same holds for the other table lookups below.
	 */
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return PcomputeInitialFlowTypes.localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return PcomputeInitialFlowTypes.childInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return PcomputeInitialFlowTypes.localTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return PcomputeInitialFlowTypes.childTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getLocalTransDecSites(final int key) {
		return PcomputeInitialFlowTypes.localTransDecSites[key];
	}

	@Override
	public common.Lazy[] getChildTransDecSites(final int key) {
		return PcomputeInitialFlowTypes.childTransDecSites[key];
	}

	@Override
	public common.Lazy getLocal(final int key) {
		return PcomputeInitialFlowTypes.localAttributes[key];
	}

	@Override
	public common.Lazy getLocalDecSite(final int key) {
		return PcomputeInitialFlowTypes.localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PcomputeInitialFlowTypes.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PcomputeInitialFlowTypes.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:flow:driver:computeInitialFlowTypes";
	}

	/**
	 * Builds and decorates a fresh node for c_specDefs under originCtx, then returns Padd's result
	 * over two thunks, which are evaluated only when Padd demands them. Any Throwable thrown
	 * before this method returns is wrapped with the function name.
	 */
	public static java.util.TreeMap<Object, common.ConsCell> invoke(final common.OriginContext originCtx, final Object c_specDefs) {
		try {
			// Decoration is what makes the local specs attribute readable; the first thunk
			// captures context in its closure and reads the local through it.
			final DecoratedNode context = new PcomputeInitialFlowTypes(c_specDefs).decorate(originCtx);
			return
				Padd.invoke(
					originCtx,
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {

							// The specs local is passed lazily through localAsIsLazy, so it is
							// computed only when map forces the list; the trailing null fills the
							// named-arguments slot, which gets no entries.
							return
								new silver.core.Isilver_core_Functor_List().getMember_map()
									.invoke(
										originCtx,
										new Object[] {
											PinitialFlowType.factory,
											context.localAsIsLazy(Init.silver_compiler_definition_flow_driver_FlowTypes_sv_26_2_specs__ON__silver_compiler_definition_flow_driver_computeInitialFlowTypes)},
										null)
								;

						}
					}),
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							// The empty map is ordered by the String Ord instance, which matches
							// the String keys in the declared result type.
							return
								silver.util.treemap.Pempty.invoke(
									originCtx,
									new silver.core.Isilver_core_Ord_String())
								;

						}
					}));
		} catch(final Throwable e) {
			// Keeps the original exception as the cause and adds the Silver function name, so
			// stack traces show which function's evaluation failed.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:driver:computeInitialFlowTypes", e);
		}
	}

	/**
	 * Shared factory that lets this function be called as a first-class value through the
	 * NodeFactory interface.
	 */
	public static final common.NodeFactory<java.util.TreeMap<Object, common.ConsCell>> factory = new Factory();

	public static final class Factory extends common.NodeFactory<java.util.TreeMap<Object, common.ConsCell>> {

		public Factory() {
			super();

		}

		/**
		 * Positional adapter that reads only children[0] and ignores namedNotApplicables; an empty
		 * children array throws ArrayIndexOutOfBoundsException.
		 */
		@Override
		public final java.util.TreeMap<Object, common.ConsCell> invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicables) {
			return
				silver.compiler.definition.flow.driver.PcomputeInitialFlowTypes.invoke(originCtx, children[0]);


		}

		/**
		 * One-parameter function type from [Pair(String, Pair(String, Pair([String], [String])))]
		 * to Map(String, Graph(String)); each AppTypeRep applies a type constructor to one
		 * argument at a time.
		 */
		@Override
		public final common.AppTypeRep getType() {
			return
				new common.AppTypeRep(
					new common.AppTypeRep(
						new common.FunctionTypeRep(1, new String[]{}),
						new common.AppTypeRep(
							new common.BaseTypeRep("[]"),
							new common.AppTypeRep(
								new common.AppTypeRep(
									new common.BaseTypeRep("silver:core:Pair"),
									new common.BaseTypeRep("String")),
								new common.AppTypeRep(
									new common.AppTypeRep(
										new common.BaseTypeRep("silver:core:Pair"),
										new common.BaseTypeRep("String")),
									new common.AppTypeRep(
										new common.AppTypeRep(
											new common.BaseTypeRep("silver:core:Pair"),
											new common.AppTypeRep(
												new common.BaseTypeRep("[]"),
												new common.BaseTypeRep("String"))),
										new common.AppTypeRep(
											new common.BaseTypeRep("[]"),
											new common.BaseTypeRep("String"))))))),
					new common.AppTypeRep(
						new common.AppTypeRep(
							new common.BaseTypeRep("silver:util:treemap:Map"),
							new common.BaseTypeRep("String")),
						new common.AppTypeRep(
							new common.BaseTypeRep("silver:util:graph:Graph"),
							new common.BaseTypeRep("String"))));

		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:driver:computeInitialFlowTypes";
		}
	}
}
