/*
 * Defines a childless IO production whose result is a String; its behaviour lies entirely in the
 * attribute equations set by initProductionAttributeDefinitions. Those equations compute a local
 * res by calling PcwdT.invoke with the inherited stateIn, then read its io and iovalue attributes
 * as the synthesized stateOut and stateVal. The static tables are shared by every instance, so the
 * equations must be in place before any Pcwd node is evaluated. Prodleton rebuilds the node from
 * an AST after checking type, child count and annotations, and Factory creates it directly.
 */
package silver.core;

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
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

public final class Pcwd extends NIO {
	public static final String[] childTypes = {};

	public static final int num_local_attrs = Init.count_local__ON__silver_core_cwd;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Sized by NIO's attribute counts so that the indices from Init work across every IO
	 * production; slots this production never assigns stay null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NIO.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NIO.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[0][][];
	public static final Lazy[][] childTransDecSites = new Lazy[0][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] {  };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Production constructor
	 */
	public Pcwd(final NOriginInfo origin, final boolean isUniqueInvocation) {
		super(isUniqueInvocation);
	}

	public Pcwd(final NOriginInfo origin) {
		this(origin, false);
	}

	public Pcwd(final boolean isUniqueInvocation) {
		this((silver.core.NOriginInfo)null, isUniqueInvocation);
	}

	public Pcwd() {
		this((silver.core.NOriginInfo)null);
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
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
	public final int getNumberOfChildren() {
		return 0;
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

	/**
	 * With no children there is nothing to undecorate, so the node itself is returned.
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
	 * Reached only if a caller ignores hasForward returning false.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:cwd erroneously claimed to forward");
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
		return "silver:core:cwd";
	}

	public final TypeRep getType() {
		return new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("String"));
	}

	/**
	 * Fills the static tables shared by all Pcwd nodes. Until it runs, getLocal and getSynthesized
	 * return null for the three slots it sets.
	 */
	static void initProductionAttributeDefinitions() {
		{
		// The res local calls PcwdT.invoke with an origin context whose origin is this
		// production's node, and with stateIn as obtained through contextInheritedLazy.
		localAttributes[Init.silver_core_IO_sv_245_2_res__ON__silver_core_cwd] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return PcwdT.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy((Init.silver_core_stateIn__ON__silver_core_IO)));
			}
		};
		}
		{
		// stateOut and stateVal both read from the same decorated res local: io supplies the
		// outgoing state and iovalue supplies the String result.
		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.localDecorated((Init.silver_core_IO_sv_245_2_res__ON__silver_core_cwd)).synthesized((Init.silver_core_io__ON__silver_core_IOVal));
			}
		};
		}
		{
		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.localDecorated((Init.silver_core_IO_sv_245_2_res__ON__silver_core_cwd)).synthesized((Init.silver_core_iovalue__ON__silver_core_IOVal));
			}
		};
		}
	}

	public static final RTTIManager.Prodleton<Pcwd> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<Pcwd> {
		/**
		 * Checks run in order: the result type must unify with IO<String>, there must be no child
		 * ASTs, and the annotation-name array must be empty. A mismatch throws SilverError naming
		 * the production; for example, one child AST gives "expected 0 child(ren), but got 1." The
		 * assert runs only when assertions are enabled.
		 */
		public Pcwd reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("String"));
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:cwd AST.");
			if (childASTs.length != 0) throw new SilverError("Production silver:core:cwd expected 0 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = {  };
			if (! Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:core:cwd expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			return new Pcwd();
		}
		/**
		 * Both arrays are ignored because the production has no children or annotations.
		 */
		@Override public Pcwd constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			counter = 0;
			return new Pcwd();
		}
		@Override public String getName() { return "silver:core:cwd"; }
		public RTTIManager.Nonterminalton<NIO> getNonterminalton() { return NIO.nonterminalton; }
		public String getTypeUnparse() { return "top::IO<String> ::= "; }
		public int getChildCount() { return 0; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() { return Pcwd.occurs_inh; }
		@Override
		public String[] getChildTypes() { return Pcwd.childTypes; }
		@Override
		public Lazy[][] getChildInheritedAttributes() { return Pcwd.childInheritedAttributes; }
	}
	public RTTIManager.Prodleton<Pcwd> getProdleton() { return prodleton; }

	public static final NodeFactory<NIO> factory = new Factory();
	public static final class Factory extends NodeFactory<NIO> {
		public Factory() { super(); }
		@Override
		public final NIO invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pcwd();
		}
		@Override public final AppTypeRep getType() {
			// A zero-argument function type returning IO<String>, matching the unparsed signature
			// given by getTypeUnparse.
			return new AppTypeRep(new FunctionTypeRep(0, new String[] {}), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new BaseTypeRep("String")));
		}
		@Override public final String toString() { return "silver:core:cwd"; }
	}
}
