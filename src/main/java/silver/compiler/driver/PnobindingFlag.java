/*
 * Represents a command-line argument node that wraps a remaining CmdArgs tree and forwards to it:
 * the forward tree is the rest child itself. Its one attribute equation, installed by
 * initProductionAttributeDefinitions, sets the synthesized attribute at index
 * Init.silver_compiler_driver_noBindingChecking__ON__silver_util_cmdargs_CmdArgs to true.
 * Attribute lookups go through static tables shared by every instance and indexed by attribute
 * number. Each instance keeps only its lazy child. The nested Prodleton rebuilds nodes from AST
 * values or raw child arrays, and Factory builds them when the production is applied as a
 * function.
 */
package silver.compiler.driver;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.util.cmdargs.NCmdArgs;

public final class PnobindingFlag extends NCmdArgs {

	/**
	 * Position of the rest child; getChild, getChildLazy and the context lookups in evalUndecorate
	 * and evalForward all use this index.
	 */
	public static final int i_rest = 0;
	/**
	 * Type name per child position, returned by Prodleton.getChildTypes; it has one entry because
	 * the node has exactly one child.
	 */
	public static final String[] childTypes = {"silver:util:cmdargs:CmdArgs"};
	/**
	 * Local attribute count read from Init; every local table below is sized by it, so a local key
	 * must be below this value.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_nobindingFlag;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	/**
	 * Shared by all instances and indexed by synthesized attribute number; the only slot this
	 * class fills is the one set in initProductionAttributeDefinitions.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * The outer index is the child position; the inner array for child 0 is allocated in the
	 * static block below.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Child 0 is a CmdArgs, so its inherited table takes NCmdArgs's inherited attribute count
		// and its trans tables take the synthesized count; they are filled at class load, so they
		// exist before any per-child lookup.
		PnobindingFlag.childInheritedAttributes[0] = new common.Lazy[NCmdArgs.num_inh_attrs];
		PnobindingFlag.childTransInheritedAttributes[0] = new common.Lazy[NCmdArgs.num_syn_attrs][];
		PnobindingFlag.childTransDecSites[0] = new common.Lazy[NCmdArgs.num_syn_attrs];
	}

	/**
	 * Holds the rest child as passed in, possibly not yet evaluated; getChild_rest replaces it
	 * with the demanded value.
	 */
	private Object child_rest;

	/**
	 * The other constructors all reach this one; isUniqueInvocation goes to the superclass and
	 * only c_rest is kept on the instance.
	 */
	public PnobindingFlag(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_rest) {
		super(isUniqueInvocation);
		this.child_rest = c_rest;
	}

	public PnobindingFlag(final NOriginInfo origin, final Object c_rest) {
		this(origin, false, c_rest);
	}

	public PnobindingFlag(final boolean isUniqueInvocation, final Object c_rest) {
		this(null, isUniqueInvocation, c_rest);
	}

	public PnobindingFlag(final Object c_rest) {
		this(null, c_rest);
	}

	/**
	 * Demands the child, casts it to NCmdArgs and writes it back into child_rest, so later reads,
	 * including getChildLazy, see the evaluated value.
	 */
	public final NCmdArgs getChild_rest() {
		final NCmdArgs result = (NCmdArgs) common.Util.demand(this.child_rest);
		this.child_rest = result;
		return result;
	}

	@Override
	public final Object getChild(final int index) {
		switch (index) {
		case i_rest:
			return this.getChild_rest();
		default:
			return null;
		}
	}

	@Override
	public final Object getChildLazy(final int index) {
		switch (index) {
		case i_rest:
			return this.child_rest;
		default:
			return null;
		}
	}

	@Override
	public final common.Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public common.Lazy getSynthesized(final int index) {
		return PnobindingFlag.synthesizedAttributes[index];
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return PnobindingFlag.localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return PnobindingFlag.childInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return PnobindingFlag.localTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return PnobindingFlag.childTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getLocalTransDecSites(final int key) {
		return PnobindingFlag.localTransDecSites[key];
	}

	@Override
	public common.Lazy[] getChildTransDecSites(final int key) {
		return PnobindingFlag.childTransDecSites[key];
	}

	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return new PnobindingFlag(context.childUndecoratedLazy(i_rest));
	}

	@Override
	public final boolean hasForward() {
		return true;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		return (NCmdArgs) context.childDecorated(i_rest).undecorate();
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return PnobindingFlag.forwardInheritedAttributes[index];
	}

	@Override
	public common.Lazy getLocal(final int key) {
		return PnobindingFlag.localAttributes[key];
	}

	@Override
	public common.Lazy getLocalDecSite(final int key) {
		return PnobindingFlag.localDecSites[key];
	}

	@Override
	public boolean getLocalIsForward(final int key) {
		return PnobindingFlag.localIsForward[key];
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
	public final String getName() {
		return "silver:compiler:driver:nobindingFlag";
	}

	@Override
	public final common.TypeRep getType() {
		try {
			// Demands the rest child and unifies its runtime type with CmdArgs; a SilverException
			// raised here is rethrown as a TraceException naming child 'rest'.
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:util:cmdargs:CmdArgs"), common.Reflection.getType(this.getChild_rest())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'rest' of production 'silver:compiler:driver:nobindingFlag'", e);
		}
		// The result type is fixed as CmdArgs, whatever the child's type unified to.
		return new common.BaseTypeRep("silver:util:cmdargs:CmdArgs");
	}

	/**
	 * Installs the attribute equations into the shared table; until it runs, that slot is null and
	 * getSynthesized returns null for it.
	 */
	static void initProductionAttributeDefinitions() {
		// The equation does not read the context or the child, and it always yields true.
		PnobindingFlag.synthesizedAttributes[Init.silver_compiler_driver_noBindingChecking__ON__silver_util_cmdargs_CmdArgs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return true;
			}};
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PnobindingFlag> {

		@Override
		public final PnobindingFlag reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:util:cmdargs:CmdArgs");
			if(!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:nobindingFlag AST.");

			if(childASTs.length != 1)
				throw new common.exceptions.SilverError("Production silver:compiler:driver:nobindingFlag expected 1 child(ren), but got " + childASTs.length + ".");

			final String[] expectedAnnotationNames = new String[0];
			// Only an empty name array is equal to the expected one, so any annotation name is
			// rejected.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:compiler:driver:nobindingFlag expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

			Object c_rest = null;
			try {
				c_rest = common.Reflection.reify(rules, new common.BaseTypeRep("silver:util:cmdargs:CmdArgs"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				// Wraps the failure with the production name, the child name 'rest', this
				// production's child count of 1 and the child's position 0.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:driver:nobindingFlag", "rest", 1, 0, e);
			}
			
			return new PnobindingFlag(c_rest);
		}

		@Override
		public final PnobindingFlag constructDirect(final Object[] children, final Object[] annos) {
			// Reads children in declaration order, which here is only index 0; annos is not read
			// because the production takes no annotations.
			int counter = 0;
			final Object c_rest = children[counter]; counter++;

			counter = 0;

			return new PnobindingFlag(c_rest);
		}

		@Override
		public final String getName() {
			return "silver:compiler:driver:nobindingFlag";
		}

		@Override
		public final common.RTTIManager.Nonterminalton<NCmdArgs> getNonterminalton() {
			return NCmdArgs.nonterminalton;
		}

		@Override
		public final String getTypeUnparse() {
			return "top::CmdArgs ::= rest::CmdArgs ";
		}

		@Override
		public final int getChildCount() {
			return 1;
		}

		@Override
		public final int getAnnoCount() {
			return 0;
		}

		public final String[] getOccursInh() {
			// occurs_inh is not declared in this class, so this resolves to the static field
			// inherited from NCmdArgs.
			return PnobindingFlag.occurs_inh;
		}

		@Override
		public final String[] getChildTypes() {
			return PnobindingFlag.childTypes;
		}

		@Override
		public final common.Lazy[][] getChildInheritedAttributes() {
			return PnobindingFlag.childInheritedAttributes;
		}

	}

	@Override
	public final common.RTTIManager.Prodleton<PnobindingFlag> getProdleton() {
		return prodleton;
	}

	/**
	 * The single runtime type record for this production, returned by getProdleton on every
	 * instance.
	 */
	public final static common.RTTIManager.Prodleton<PnobindingFlag> prodleton = new Prodleton();

	public static final common.NodeFactory<NCmdArgs> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NCmdArgs> {
		@Override
		public final NCmdArgs invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Uses only children[0]; originCtx and annotations are not passed on.
			return new PnobindingFlag(children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Describes a one-argument function from CmdArgs to CmdArgs: the arity-1 function
			// constructor with no named parameters is applied first to the argument type and then
			// to the result type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:util:cmdargs:CmdArgs")), new common.BaseTypeRep("silver:util:cmdargs:CmdArgs"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:driver:nobindingFlag";
		}
	}

}
