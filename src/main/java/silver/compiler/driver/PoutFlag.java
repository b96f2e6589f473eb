/*
 * Represents a command-line argument node that holds a String s and a remaining CmdArgs tree, and
 * forwards to that rest tree. Its one attribute equation builds the outName list by putting s in
 * front of the forward's own outName, so a chain of such nodes collects every s, outermost first.
 * Attribute lookups go through static tables shared by every instance and indexed by attribute
 * number. Each instance keeps its two lazy children. The nested Prodleton rebuilds nodes from AST
 * values or raw child arrays, and Factory builds them when the production is applied as a
 * two-argument function.
 */
package silver.compiler.driver;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.util.cmdargs.NCmdArgs;

public final class PoutFlag extends NCmdArgs {

	/**
	 * Child positions: s is 0 and rest is 1, and every child switch, table and array below follows
	 * this order.
	 */
	public static final int i_s = 0;
	public static final int i_rest = 1;
	/**
	 * The String child has no nonterminal type name here, so its entry is null; only position 1
	 * names CmdArgs.
	 */
	public static final String[] childTypes = {null, "silver:util:cmdargs:CmdArgs"};
	/**
	 * Local attribute count read from Init; every local table below is sized by it, so a local key
	 * must be below this value.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_outFlag;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	/**
	 * Shared by all instances and indexed by synthesized attribute number; the only slot this
	 * class fills is the outName slot set in initProductionAttributeDefinitions.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * Sized for both children, but the static block allocates only the inner array for child 1, so
	 * the entry for the String child stays null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Child 1 is a CmdArgs, so its inherited table takes NCmdArgs's inherited attribute count
		// and its trans tables take the synthesized count; these are filled at class load, before
		// any per-child lookup.
		PoutFlag.childInheritedAttributes[1] = new common.Lazy[NCmdArgs.num_inh_attrs];
		PoutFlag.childTransInheritedAttributes[1] = new common.Lazy[NCmdArgs.num_syn_attrs][];
		PoutFlag.childTransDecSites[1] = new common.Lazy[NCmdArgs.num_syn_attrs];
	}

	/**
	 * Both fields hold their child as passed in, possibly not yet evaluated; the getters replace
	 * each one with its demanded value.
	 */
	private Object child_s;
	private Object child_rest;

	/**
	 * The other constructors all reach this one; isUniqueInvocation goes to the superclass and
	 * only the two children are kept on the instance.
	 */
	public PoutFlag(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s, final Object c_rest) {
		super(isUniqueInvocation);
		this.child_s = c_s;
		this.child_rest = c_rest;
	}

	public PoutFlag(final NOriginInfo origin, final Object c_s, final Object c_rest) {
		this(origin, false, c_s, c_rest);
	}

	public PoutFlag(final boolean isUniqueInvocation, final Object c_s, final Object c_rest) {
		this(null, isUniqueInvocation, c_s, c_rest);
	}

	public PoutFlag(final Object c_s, final Object c_rest) {
		this(null, c_s, c_rest);
	}

	/**
	 * Demands s, casts it to StringCatter, the runtime form of a String child here, and writes it
	 * back, so later reads see the evaluated value.
	 */
	public final common.StringCatter getChild_s() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(this.child_s);
		this.child_s = result;
		return result;
	}

	/**
	 * Same demand-and-store step for rest, cast to NCmdArgs.
	 */
	public final NCmdArgs getChild_rest() {
		final NCmdArgs result = (NCmdArgs) common.Util.demand(this.child_rest);
		this.child_rest = result;
		return result;
	}

	@Override
	public final Object getChild(final int index) {
		switch (index) {
		case i_s:
			return this.getChild_s();
		case i_rest:
			return this.getChild_rest();
		default:
			return null;
		}
	}

	@Override
	public final Object getChildLazy(final int index) {
		switch (index) {
		case i_s:
			return this.child_s;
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
		return 2;
	}

	@Override
	public common.Lazy getSynthesized(final int index) {
		return PoutFlag.synthesizedAttributes[index];
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return PoutFlag.localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return PoutFlag.childInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return PoutFlag.localTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return PoutFlag.childTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getLocalTransDecSites(final int key) {
		return PoutFlag.localTransDecSites[key];
	}

	@Override
	public common.Lazy[] getChildTransDecSites(final int key) {
		return PoutFlag.childTransDecSites[key];
	}

	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		// s is a plain String with nothing to undecorate, so its stored value is reused; only rest
		// is taken in undecorated form from the context.
		return new PoutFlag(this.child_s, context.childUndecoratedLazy(i_rest));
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
		return PoutFlag.forwardInheritedAttributes[index];
	}

	@Override
	public common.Lazy getLocal(final int key) {
		return PoutFlag.localAttributes[key];
	}

	@Override
	public common.Lazy getLocalDecSite(final int key) {
		return PoutFlag.localDecSites[key];
	}

	@Override
	public boolean getLocalIsForward(final int key) {
		return PoutFlag.localIsForward[key];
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
		return "silver:compiler:driver:outFlag";
	}

	@Override
	public final common.TypeRep getType() {
		try {
			// Each child's runtime type is checked in turn, s against String and rest against
			// CmdArgs; a SilverException from either check is rethrown as a TraceException naming
			// that child.
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_s())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:compiler:driver:outFlag'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:util:cmdargs:CmdArgs"), common.Reflection.getType(this.getChild_rest())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'rest' of production 'silver:compiler:driver:outFlag'", e);
		}
		// The result type is fixed as CmdArgs, whatever the children's types unified to.
		return new common.BaseTypeRep("silver:util:cmdargs:CmdArgs");
	}

	/**
	 * Installs the attribute equations into the shared table; until it runs, the outName slot is
	 * null and getSynthesized returns null for it.
	 */
	static void initProductionAttributeDefinitions() {
		PoutFlag.synthesizedAttributes[Init.silver_compiler_driver_outName__ON__silver_util_cmdargs_CmdArgs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Puts s, passed as-is without decoration, in front of the forward's outName; the
				// tail sits in a Thunk, so the forward is only evaluated when the list tail is
				// needed. For example, with s "a" and a forward whose outName is ["b"], the result
				// is ["a", "b"].
				return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(i_s), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { 
								return context.forward().synthesized(Init.silver_compiler_driver_outName__ON__silver_util_cmdargs_CmdArgs);
}}));
			}};
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PoutFlag> {

		@Override
		public final PoutFlag reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:util:cmdargs:CmdArgs");
			if(!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:outFlag AST.");

			if(childASTs.length != 2)
				throw new common.exceptions.SilverError("Production silver:compiler:driver:outFlag expected 2 child(ren), but got " + childASTs.length + ".");

			final String[] expectedAnnotationNames = new String[0];
			// Only an empty name array is equal to the expected one, so any annotation name is
			// rejected.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:compiler:driver:outFlag expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

			Object c_s = null, c_rest = null;
			try {
				// If s fails to reify, the exception is thrown before rest is tried.
				c_s = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:driver:outFlag", "s", 2, 0, e);
			}
			try {
				c_rest = common.Reflection.reify(rules, new common.BaseTypeRep("silver:util:cmdargs:CmdArgs"), childASTs[1]);
			} catch(common.exceptions.SilverException e) {
				// The wrapper gets the production name, the failing child's name, this
				// production's child count of 2 and that child's position, here 1.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:driver:outFlag", "rest", 2, 1, e);
			}
			
			return new PoutFlag(c_s, c_rest);
		}

		@Override
		public final PoutFlag constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_s = children[counter]; counter++;
			final Object c_rest = children[counter]; counter++;

			counter = 0;

			return new PoutFlag(c_s, c_rest);
		}

		@Override
		public final String getName() {
			return "silver:compiler:driver:outFlag";
		}

		@Override
		public final common.RTTIManager.Nonterminalton<NCmdArgs> getNonterminalton() {
			return NCmdArgs.nonterminalton;
		}

		@Override
		public final String getTypeUnparse() {
			return "top::CmdArgs ::= s::String rest::CmdArgs ";
		}

		@Override
		public final int getChildCount() {
			return 2;
		}

		@Override
		public final int getAnnoCount() {
			return 0;
		}

		public final String[] getOccursInh() {
			// occurs_inh is not declared in this class, so this resolves to the static field
			// inherited from NCmdArgs.
			return PoutFlag.occurs_inh;
		}

		@Override
		public final String[] getChildTypes() {
			return PoutFlag.childTypes;
		}

		@Override
		public final common.Lazy[][] getChildInheritedAttributes() {
			return PoutFlag.childInheritedAttributes;
		}

	}

	@Override
	public final common.RTTIManager.Prodleton<PoutFlag> getProdleton() {
		return prodleton;
	}

	/**
	 * The single runtime type record for this production, returned by getProdleton on every
	 * instance.
	 */
	public final static common.RTTIManager.Prodleton<PoutFlag> prodleton = new Prodleton();

	public static final common.NodeFactory<NCmdArgs> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NCmdArgs> {
		@Override
		public final NCmdArgs invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Expects s at children[0] and rest at children[1], the same order as the constructor;
			// originCtx and annotations are not passed on.
			return new PoutFlag(children[0], children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Describes the function type String, CmdArgs to CmdArgs: the arity-2 function
			// constructor with no named parameters is applied to String, then to CmdArgs as the
			// second argument, then to CmdArgs as the result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:util:cmdargs:CmdArgs")), new common.BaseTypeRep("silver:util:cmdargs:CmdArgs"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:driver:outFlag";
		}
	}

}
