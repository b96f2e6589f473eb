/*
 * Represents a CmdArgs node that wraps one remaining CmdArgs value, rest, and sets two synthesized
 * attributes to true: those at the Init indices named countUndoc and parseDocs. Everything else
 * comes from forwarding. evalForward hands back rest undecorated, so apart from those two
 * attributes the node answers like the arguments after it. The attribute tables are static arrays
 * shared by every instance, and initProductionAttributeDefinitions fills their synthesized slots.
 * Prodleton builds instances from a reflected AST and Factory builds them from a children array.
 */
package silver.compiler.extension.doc.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.util.cmdargs.NCmdArgs;

@SuppressWarnings("unchecked")
public final class PcountUndocFlag extends silver.util.cmdargs.NCmdArgs {

	/**
	 * Index of the only child; evalUndecorate and evalForward pass it to the decorated context to
	 * reach rest.
	 */
	public static final int i_rest = 0;
	public static final String[] childTypes = { "silver:util:cmdargs:CmdArgs" };
	/**
	 * Taken from Init, this is the length of every local-attribute table below, so valid local
	 * indices run from 0 to this count minus one.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_driver_countUndocFlag;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are sized by the inherited and synthesized attribute counts of CmdArgs and are
	 * shared by all instances; slots nobody assigns stay null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer length of 1 matches the single child; the static block allocates the inner array
	 * at index 0.
	 */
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
	 * The one entry is -1, so no context type variable is bound for child rest.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		childInheritedAttributes[0] = new Lazy[num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[num_syn_attrs][];
		childTransDecSites[0] = new Lazy[num_syn_attrs];
	}

	/**
	 * Holds either the child node or a thunk not yet forced; getChild_rest replaces a thunk with
	 * its forced result.
	 */
	private Object child_rest;
	/**
	 * The three shorter constructors all end here, with __unique defaulting to false and the
	 * origin to null.
	 */
	public PcountUndocFlag(final NOriginInfo __origin, final boolean __unique, final Object c_rest) {
		super(__unique);
		this.child_rest = c_rest;
	}
	public PcountUndocFlag(final NOriginInfo __origin, final Object c_rest) {
		this(__origin, false, c_rest);
	}
	public PcountUndocFlag(final boolean __unique, final Object c_rest) {
		this(null, __unique, c_rest);
	}
	public PcountUndocFlag(final Object c_rest) {
		this(null, c_rest);
	}
	public static final common.RTTIManager.Prodleton<PcountUndocFlag> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<PcountUndocFlag> { 
		/**
		 * Rebuilds a node from a reflected AST after three checks, in this order: resultType must
		 * unify with CmdArgs, there must be exactly one child AST, and there must be no
		 * annotations. Each failure throws SilverError naming the production; for example, two
		 * child ASTs give "expected 1 child(ren), but got 2.".
		 */
		public PcountUndocFlag reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs,
				final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:util:cmdargs:CmdArgs");
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:compiler:extension:doc:driver:countUndocFlag AST.");
			if(childASTs.length != 1)
				throw new SilverError("Production silver:compiler:extension:doc:driver:countUndocFlag expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {  };
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:doc:driver:countUndocFlag expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_rest = null;
			try {
				// An error while reifying the child is rewrapped, so the trace names child "rest"
				// at position 0 of 1.
				c_rest = Reflection.reify(rules, new BaseTypeRep("silver:util:cmdargs:CmdArgs"), childASTs[0]);
			} catch (common.exceptions.SilverException sE) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:driver:countUndocFlag", "rest", 1, 0, sE);
			}
			return new PcountUndocFlag(c_rest);
		}
		/**
		 * Takes children[0] without forcing it, so a thunk stays lazy until getChild_rest demands
		 * it.
		 */
		public PcountUndocFlag constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_rest = children[counter];
			counter++;
			counter = 0;
			return new PcountUndocFlag(c_rest);
		}
		@Override
		public String getName() {
			return "silver:compiler:extension:doc:driver:countUndocFlag";
		}
		@Override
		public common.RTTIManager.Nonterminalton<silver.util.cmdargs.NCmdArgs> getNonterminalton() {
			return silver.util.cmdargs.NCmdArgs.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			return "top::CmdArgs ::= rest::CmdArgs " ;
		}
		@Override
		public int getChildCount() {
			return 1;
		}
		@Override
		public int getAnnoCount() {
			return 0;
		}
		/**
		 * Returns the inherited-attribute name list declared on CmdArgs itself, which every
		 * production of that type shares.
		 */
		public String[] getOccursInh() {
			return PcountUndocFlag.occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return PcountUndocFlag.childTypes;
		}
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PcountUndocFlag.childInheritedAttributes;
		}
	}
	@Override
	public common.RTTIManager.Prodleton<PcountUndocFlag> getProdleton() {
		return prodleton;
	}

	@Override
	public Object getChild(final int childIndex) {
		switch (childIndex) {
			case 0: return getChild_rest();
			default: return null;
		}
	}
	/**
	 * Forces the child through Util.demand and writes the result back into child_rest. Later calls
	 * and getChildLazy then see the evaluated node instead of re-running the thunk. The cast fails
	 * if the value is not a CmdArgs.
	 */
	public final silver.util.cmdargs.NCmdArgs getChild_rest() {
		final silver.util.cmdargs.NCmdArgs result = (silver.util.cmdargs.NCmdArgs) common.Util.demand(this.child_rest);
		this.child_rest = result;
		return result;
	}

	@Override
	public Object getChildLazy(final int childIndex) {
		switch (childIndex) {
			case 0: return child_rest;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int childIndex) {
		switch (childIndex) {
			default: return null;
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
	public Lazy[] getLocalInheritedAttributes(final int dcl) {
		return localInheritedAttributes[dcl];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int dcl) {
		return childInheritedAttributes[dcl];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int i) {
		return localTransInheritedAttributes[i];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int i) {
		return childTransInheritedAttributes[i];
	}

	@Override
	public Lazy[] getLocalTransDecSites(final int i) {
		return localTransDecSites[i];
	}

	@Override
	public Lazy[] getChildTransDecSites(final int i) {
		return childTransDecSites[i];
	}

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PcountUndocFlag(context.childUndecoratedLazy(i_rest));
	}

	@Override
	public boolean hasForward() {
		return true;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		return (silver.util.cmdargs.NCmdArgs) context.childDecorated(i_rest).undecorate();
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int dcl) {
		return localAttributes[dcl];
	}

	@Override
	public Lazy getLocalDecSite(final int dcl) {
		return localDecSites[dcl];
	}

	@Override
	public boolean getLocalIsForward(final int dcl) {
		return localIsForward[dcl];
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
		return "silver:compiler:extension:doc:driver:countUndocFlag";
	}

	@Override
	public final TypeRep getType() {
		{
			try {
			if(!TypeRep.unify(new BaseTypeRep("silver:util:cmdargs:CmdArgs"), Reflection.getType(this.getChild_rest()))) {
				throw new SilverInternalError("Unification failed.");
			}
			} catch (final common.exceptions.SilverException sE) {
				throw new common.exceptions.TraceException("While constructing type of child 'rest' of production 'silver:compiler:extension:doc:driver:countUndocFlag'", sE);
			}
			return new BaseTypeRep("silver:util:cmdargs:CmdArgs");
		}
	}

	/**
	 * Installs both synthesized definitions into the shared table. It must run before either
	 * attribute is demanded on any instance, or getSynthesized returns null for those indices.
	 */
	static void initProductionAttributeDefinitions() {
		// Evaluates to true whatever the decorated context holds.
		synthesizedAttributes[Init.silver_compiler_extension_doc_driver_countUndoc__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
		{
			return true;
		}
			}
		};
		// Likewise a constant true, independent of the child.
		synthesizedAttributes[Init.silver_compiler_extension_doc_driver_parseDocs__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
		{
			return true;
		}
			}
		};
	}


	public static final Factory factory = new Factory();
	/**
	 * Builds nodes from a children array: invoke uses children[0] as rest and reads neither
	 * originCtx nor the annotations.
	 */
	public static final class Factory extends NodeFactory<NCmdArgs> {
		@Override
		public final NCmdArgs invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PcountUndocFlag(children[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// The inner AppTypeRep applies a one-parameter function constructor to CmdArgs as the
			// argument, and the outer one supplies CmdArgs as the result, giving CmdArgs to
			// CmdArgs.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:util:cmdargs:CmdArgs")), new BaseTypeRep("silver:util:cmdargs:CmdArgs"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:doc:driver:countUndocFlag";
		}
	}

}
