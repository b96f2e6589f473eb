/*
 * Defines a command-line argument node that wraps another CmdArgs list, called rest, and answers
 * true for six flow-analysis flag attributes: errorMwda, warnMissingInh, warnMissingSyn,
 * warnEqdef, warnOrphaned and warnFwd. The rest child is stored as a possibly unevaluated value
 * and is forced and cached the first time it is read. hasForward and evalForward make this node
 * forward to rest's undecorated node. Prodleton and Factory build instances at runtime, either
 * from an AST or from a child array. Static tables sized by counts from Init hold the attribute
 * equations, and initProductionAttributeDefinitions must run before the six flag slots are read.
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

/**
 * Instances are one kind of NCmdArgs node, so they can appear wherever a CmdArgs value is
 * expected, with rest holding the remaining arguments.
 */
public final class PmwdaFlag extends NCmdArgs  {

	// Runtime type information for this production.
	public static final RTTIManager.Prodleton<PmwdaFlag> prodleton = new Prodleton();
	public RTTIManager.Prodleton<PmwdaFlag> getProdleton() { return prodleton; }

	// Factory for constructing this production from a child list.
	public static final NodeFactory<NCmdArgs> factory = new Factory();

	/**
	 * The other three constructors all delegate here, defaulting isUniqueInvocation to false and
	 * origin to null when those are not supplied.
	 */
	public PmwdaFlag(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_rest) {
		super(isUniqueInvocation);
		this.child_rest = c_rest;
	}
	public PmwdaFlag(final NOriginInfo origin, final Object c_rest) {
		this(origin, false, c_rest);
	}
	public PmwdaFlag(final boolean isUniqueInvocation, final Object c_rest) {
		this(null, isUniqueInvocation, c_rest);
	}
	public PmwdaFlag(final Object c_rest) {
		this(null, c_rest);
	}

	public static final int i_rest = 0;
	private Object child_rest;
	public final NCmdArgs getChild_rest() {
		// Util.demand forces child_rest if it is still a thunk, and the cast fails if the result
		// is not an NCmdArgs.
		final NCmdArgs undecChild = (NCmdArgs)common.Util.demand(child_rest);
		// Caching the forced value means later calls return the same node without evaluating the
		// thunk again.
		child_rest = undecChild;
		return undecChild;
	}
	@Override
	public Object getChild(final int i) {
		switch(i) {
			// Index 0 is rest, matching i_rest, and it is forced here, while any other index
			// yields null because there is only one child.
			case 0: return getChild_rest();
			default: return null; 
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			// Unlike getChild, this returns the stored value as is, which may still be an
			// unevaluated thunk.
			case 0: return child_rest;
			default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int i) {
		switch(i) {
			// No child has a decoration site here, so every index yields null.
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}

	// Attribute Access
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
	public Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
	public Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
	public Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds the node from rest's undecorated lazy value, dropping the decoration carried by
		// context.
		return new PmwdaFlag(context.childUndecoratedLazy(i_rest));
	}
	public boolean hasForward() {
		return true;
	}
	/**
	 * Decorates rest within context and then undecorates it, so the forward is a plain CmdArgs
	 * tree equal to rest.
	 */
	public Node evalForward(final DecoratedNode context) {
		// Forward to the undecorated child
		return ((NCmdArgs)(context.childDecorated(i_rest)).undecorate());
	}
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:analysis:warnings:flow:mwdaFlag";
	}
	public final TypeRep getType() {
		try {
			// Checks at runtime that the forced rest child unifies with CmdArgs; a mismatch raises
			// SilverInternalError, which the catch below wraps with the child and production
			// names.
			final boolean unifySuccess = TypeRep.unify(new BaseTypeRep("silver:util:cmdargs:CmdArgs"), Reflection.getType(getChild_rest()));
			if(!unifySuccess) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'rest' of production 'silver:compiler:analysis:warnings:flow:mwdaFlag'", e);
		}
		return new BaseTypeRep("silver:util:cmdargs:CmdArgs");
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PmwdaFlag> {
		// Reifies an instance of this production from its AST
		public PmwdaFlag reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check runs only when Java assertions are enabled; otherwise mismatched
			// annotation arrays go on to the name comparison below.
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:util:cmdargs:CmdArgs");
			// The caller's expected type must unify with CmdArgs, so asking reify to build, for
			// example, a String from this AST throws here.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + 
						", but found " + givenType.toString() +
						" production silver:compiler:analysis:warnings:flow:mwdaFlag AST.");
			// Check ASTs are the right length
			if(childASTs.length != 1)
				throw new SilverError("Production silver:compiler:analysis:warnings:flow:mwdaFlag expected 1 child(ren), but got " + childASTs.length + ".");
			// This production takes no annotations, so Arrays.equals against an empty array
			// rejects any non-empty annotationNames.
			final String[] expectedAnnotationNames = new String[0];
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:analysis:warnings:flow:mwdaFlag expected " + Util.namesToString(expectedAnnotationNames, "no") + 
						" annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			// Now reify the children
			Object c_rest = null;
			try {
				// The single child AST is reified with CmdArgs as its required type, using the
				// same rules that were passed in.
				c_rest = Reflection.reify(rules, new BaseTypeRep("silver:util:cmdargs:CmdArgs"), childASTs[0]);
			} catch(final SilverException e) {
				// The failure is wrapped with the production name, the child name rest, the child
				// count 1 and the child index 0 so the trace points at the failing child.
				throw new ChildReifyTraceException("silver:compiler:analysis:warnings:flow:mwdaFlag", "rest", 1, 0, e);
			}
			// Finally, construct the production from the reified child.
			return new PmwdaFlag(c_rest);
		}
		@Override
		public PmwdaFlag constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// Only children[0] is read, so the array must hold at least one element or an
			// ArrayIndexOutOfBoundsException follows.
			final Object c_rest = children[counter]; counter++;
			counter = 0;
			return new PmwdaFlag(c_rest);
		}
		@Override
		public String getName() { return "silver:compiler:analysis:warnings:flow:mwdaFlag"; }
		@Override
		public RTTIManager.Nonterminalton<NCmdArgs> getNonterminalton() {
			return nonterminalton;
		}
		@Override
		public String getTypeUnparse() { return "top::CmdArgs ::= rest::CmdArgs "; }
		@Override
		public int getChildCount() { return 1; }
		@Override
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() { return occurs_inh; }
		@Override
		public String[] getChildTypes() { return childTypes; }

		@Override
		public Lazy[][] getChildInheritedAttributes() { return PmwdaFlag.childInheritedAttributes; }
	}

	public static final class Factory extends NodeFactory<NCmdArgs> {
		@Override
		public final NCmdArgs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node from the first child through the single-argument constructor, so
			// origin is null and isUniqueInvocation is false.
			return new PmwdaFlag(children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Encodes a one-parameter function type with no named parameters, taking CmdArgs and
			// returning CmdArgs, which matches getTypeUnparse in Prodleton.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), 
							new BaseTypeRep("silver:util:cmdargs:CmdArgs")), new BaseTypeRep("silver:util:cmdargs:CmdArgs"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:analysis:warnings:flow:mwdaFlag";
		}
	}

	// Constants
	public static final String[] childTypes = 
	{
		"silver:util:cmdargs:CmdArgs"
	};
	/**
	 * The count comes from Init, so every per-local array below has one slot per local attribute
	 * that Init records for this production.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_analysis_warnings_flow_mwdaFlag;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NCmdArgs.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NCmdArgs.num_syn_attrs];
	/**
	 * Has one row per child, and only rest exists; the static block below sizes that row to
	 * NCmdArgs.num_inh_attrs.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	static {
		childInheritedAttributes[0] = new Lazy[NCmdArgs.num_inh_attrs];
	}
	static {
		// The row for rest gets one entry per synthesized attribute of NCmdArgs; each entry is
		// left null for later filling.
		childTransInheritedAttributes[0] = new Lazy[NCmdArgs.num_syn_attrs][];
	}
	static {
		childTransDecSites[0] = new Lazy[NCmdArgs.num_syn_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1 }; // rest
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Fills six slots of synthesizedAttributes at indices taken from Init; each Lazy ignores its
	 * context and returns Boolean true.
	 */
	static void initProductionAttributeDefinitions() {
		// Because the value never depends on rest or context, any node of this production reports
		// true for all six attributes.
		synthesizedAttributes[Init.silver_compiler_analysis_warnings_flow_errorMwda__ON__silver_util_cmdargs_CmdArgs] = 
		new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return true;
			}
		};
		synthesizedAttributes[Init.silver_compiler_analysis_warnings_flow_warnMissingInh__ON__silver_util_cmdargs_CmdArgs] = 
		new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return true;
			}
		};
		synthesizedAttributes[Init.silver_compiler_analysis_warnings_flow_warnMissingSyn__ON__silver_util_cmdargs_CmdArgs] = 
		new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return true;
			}
		};
		synthesizedAttributes[Init.silver_compiler_analysis_warnings_flow_warnEqdef__ON__silver_util_cmdargs_CmdArgs] = 
		new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return true;
			}
		};
		synthesizedAttributes[Init.silver_compiler_analysis_warnings_flow_warnOrphaned__ON__silver_util_cmdargs_CmdArgs] = 
		new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return true;
			}
		};
		// This is the last of the six equations; this method does not set any other slot of
		// synthesizedAttributes.
		synthesizedAttributes[Init.silver_compiler_analysis_warnings_flow_warnFwd__ON__silver_util_cmdargs_CmdArgs] = 
		new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return true;
			}
		};
	}}
