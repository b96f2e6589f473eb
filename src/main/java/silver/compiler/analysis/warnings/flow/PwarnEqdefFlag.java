/*
 * Defines a command-line-argument production that wraps the rest of the parsed arguments. It sets
 * the `warnEqdef` attribute to true and forwards to `rest`, so any attribute not defined here is
 * answered by the remaining arguments. `initProductionAttributeDefinitions` must run before a node
 * is decorated, since it fills the `warnEqdef` slot of the static `synthesizedAttributes` table.
 * `getType`, the `Prodleton` and the `Factory` give the runtime-type, reflection and functional
 * ways to build or inspect the node, and each insists on exactly one `CmdArgs` child.
 */
package silver.compiler.analysis.warnings.flow;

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
import silver.util.cmdargs.NCmdArgs;

public final class PwarnEqdefFlag extends NCmdArgs {

	/**
	 * The only child; index 0 is used in the static block, the getters, `evalUndecorate` and
	 * `evalForward`.
	 */
	public static final int i_rest = 0;
	public static final String[] childTypes = new String[] {
		"silver:util:cmdargs:CmdArgs",
	};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_analysis_warnings_flow_warnEqdefFlag;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by the `CmdArgs` inherited count; no entries are set here, so the forward gets no
	 * extra inherited equations from this production.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];

	static {
		// Sizes the per-child tables for `rest` from `NCmdArgs` counts. Transitive tables use the
		// synthesized count because they are keyed by synthesized attribute.
		childInheritedAttributes[i_rest] = new Lazy[NCmdArgs.num_inh_attrs];
		childTransInheritedAttributes[i_rest] = new Lazy[NCmdArgs.num_syn_attrs][];
		childTransDecSites[i_rest] = new Lazy[NCmdArgs.num_syn_attrs];
	}

	private Object rest;
	/**
	 * Forces `rest` once and caches the `NCmdArgs` back into the field.
	 */
	public final NCmdArgs getChild_rest() {
		NCmdArgs getRest = (NCmdArgs) Util.demand(rest);
		rest = getRest;
		return getRest;
	}

	/**
	 * Main constructor: only `isUniqueInvocation` reaches the superclass. The other three
	 * constructors fill in `false` or `null` and chain here.
	 */
	public PwarnEqdefFlag(final NOriginInfo origin, final boolean isUniqueInvocation, final Object rest) {
		super(isUniqueInvocation);
		this.rest = rest;
	}
	public PwarnEqdefFlag(final NOriginInfo origin 
	,Object rest) {
		this(origin, false, rest);
	}
	public PwarnEqdefFlag(final boolean isUniqueInvocation, final Object rest) {
		this(null, isUniqueInvocation, rest);
	}
	public PwarnEqdefFlag(final Object rest) {
		this(null, rest);
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_rest: return this.getChild_rest();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_rest: return rest;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() { return 1; }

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
		// Rebuilds an undecorated copy from the child's undecorated form, kept lazy.
		return new PwarnEqdefFlag(null, context.childUndecoratedLazy(i_rest));
	}

	@Override
	public boolean hasForward() {
		// Always forwards, which is how all `CmdArgs` attributes other than `warnEqdef` get
		// values.
		return true;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// The forward is the child itself, stripped of decoration, so this node behaves like
		// `rest` plus the flag.
		return (NCmdArgs) context.childDecorated(i_rest).undecorate();
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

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
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() { return "silver:compiler:analysis:warnings:flow:warnEqdefFlag"; }


	@Override
	public final TypeRep getType() {
		{
		try {
			if(!TypeRep.unify((new BaseTypeRep("silver:util:cmdargs:CmdArgs")), Reflection.getType(getChild_rest())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'rest' of production 'silver:compiler:analysis:warnings:flow:warnEqdefFlag'", e);
		}
		}
		return new BaseTypeRep("silver:util:cmdargs:CmdArgs");
	}

	public static final int[] childInhContextTypeVars = new int[] {
		-1
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];


	public static final RTTIManager.Prodleton<PwarnEqdefFlag> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PwarnEqdefFlag> {

		public Prodleton() {
		}

		@Override
		public PwarnEqdefFlag reify(final NAST origAST, final ConsCell rules, TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Name and AST arrays for annotations must line up one-to-one.
			assert(annotationNames.length == annotationASTs.length);
			{
			
			TypeRep givenType = new BaseTypeRep("silver:util:cmdargs:CmdArgs");
			// Rejects reification when the expected result type does not unify with `CmdArgs`.
			if(!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:analysis:warnings:flow:warnEqdefFlag AST.");
			
			}
			// Exactly one child AST is accepted; any other count is an error that reports the
			// actual number.
			if (childASTs.length != 1)
				throw new SilverError("Production silver:compiler:analysis:warnings:flow:warnEqdefFlag expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] { };
			// The expected annotation list is empty, so any annotation on the AST causes a
			// failure.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:analysis:warnings:flow:warnEqdefFlag expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object rest = null;
			try {
			// Reifies the single child as `CmdArgs`. A failure is wrapped with the production
			// name, child name, child count 1 and index 0.
			rest = Reflection.reify(rules, new BaseTypeRep("silver:util:cmdargs:CmdArgs"), 
				childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:analysis:warnings:flow:warnEqdefFlag", "rest", 1, 0, e);
			}
			return new PwarnEqdefFlag(null, rest);
		}

		@Override
		public PwarnEqdefFlag constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// Takes the first element as `rest`; annotations are not read.
			Object rest = children[counter];
			counter++;
			counter = 0;
			return new PwarnEqdefFlag(null, rest);
		}

		@Override
		public String getName() {
			return "silver:compiler:analysis:warnings:flow:warnEqdefFlag";
		}

		@Override
		public String getTypeUnparse() {
			// Signature text for the production, as shown by reflection.
			return "top::CmdArgs ::= rest::CmdArgs ";
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		@Override
		public RTTIManager.Nonterminalton<NCmdArgs> getNonterminalton() {
			return NCmdArgs.nonterminalton;
		}

		@Override
		public String[] getChildTypes() { return childTypes; }

		public String[] getOccursInh() { return occurs_inh; }

		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	@Override
	public RTTIManager.Prodleton<PwarnEqdefFlag> getProdleton() { return prodleton; }

	/**
	 * Installs the only synthesized equation this production defines. Other synthesized slots stay
	 * null here, so those attributes are resolved through the forward.
	 */
	static void initProductionAttributeDefinitions() {
		{
		synthesizedAttributes[Init.silver_compiler_analysis_warnings_flow_warnEqdef__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				
				
				final OriginContext originCtx = context.originCtx;
				
				
				// The flag's whole effect: `warnEqdef` is true on this node regardless of what
				// `rest` holds.
				return true;
			}
		}

		;
		}
	}


	public static final NodeFactory<NCmdArgs> factory = new Factory();

	public static final class Factory extends NodeFactory<NCmdArgs> {

		public Factory() { super(); }

		@Override
		public final NCmdArgs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node from `children[0]` with no origin; annotations are ignored.
			return new PwarnEqdefFlag(null, children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Function type CmdArgs -> CmdArgs, matching the single-child signature.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), 
						new BaseTypeRep("silver:util:cmdargs:CmdArgs")),
						new BaseTypeRep("silver:util:cmdargs:CmdArgs"));
		}

		@Override
		public final String toString() { return "silver:compiler:analysis:warnings:flow:warnEqdefFlag"; }
	}
}
