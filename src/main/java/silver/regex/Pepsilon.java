/*
 * Represents the empty regular expression as a Regex tree node with no children, no annotations
 * and no forward. Every attribute lookup indexes static arrays shared by all instances, so one set
 * of definition tables serves every node. initProductionAttributeDefinitions fills the basePP slot
 * of the synthesized table, which yields a Pnotext document. Nodes come from the constructors,
 * from Factory.invoke, or from Prodleton, whose reify checks an AST's result type, child count and
 * annotation names before building a node, while constructDirect builds one without checks.
 */
package silver.regex;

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

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.pp.Pnotext;

public final class Pepsilon extends NRegex  {
	
	/**
	 * Empty because the node has no children; the other child tables below are empty for the same
	 * reason, so any child index given to them throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] childTypes = {
	};
	
	/**
	 * Sizes every per-local table below, so all of them share one index space keyed by local
	 * attribute number.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_regex_epsilon;
	public static final String[] occurs_local = new String[Pepsilon.num_local_attrs];
	
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NRegex.num_inh_attrs];
	/**
	 * Sized for every synthesized attribute of Regex; slots not filled by
	 * initProductionAttributeDefinitions stay null, and getSynthesized then returns null for them.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NRegex.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[][]{
	};
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[][][] {
	};
	public static final Lazy[][] childTransDecSites = new Lazy[][] {
	};
	public static final Lazy[] localAttributes = new Lazy[Pepsilon.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[Pepsilon.num_local_attrs];
	public static final boolean[] localIsForward = new boolean[Pepsilon.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[Pepsilon.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[Pepsilon.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[Pepsilon.num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {
	};
	public static final int[] localInhContextTypeVars = new int[Pepsilon.num_local_attrs];

	/**
	 * Only isUniqueInvocation reaches the NRegex constructor; the other three constructors all end
	 * up here.
	 */
	public Pepsilon(final NOriginInfo origin, final boolean isUniqueInvocation) {
		super(isUniqueInvocation);
	}
	
	public Pepsilon(final NOriginInfo origin) { this(origin, false); }

	public Pepsilon(final boolean isUniqueInvocation) {
		this(null, isUniqueInvocation);
	}
	
	public Pepsilon() { this(null); }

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
	public Lazy getChildDecSite(final int i) {
		switch(i) {
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 0;
	}

	/**
	 * Returns the shared Lazy for the given attribute index; the caller evaluates it against a
	 * DecoratedNode to get the value.
	 */
	@Override
	public Lazy getSynthesized(final int index) {
		return Pepsilon.synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return Pepsilon.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return Pepsilon.childInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return Pepsilon.localTransInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return Pepsilon.childTransInheritedAttributes[key];
	}

	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return Pepsilon.localTransDecSites[key];
	}
	
	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return Pepsilon.childTransDecSites[key];
	}
	
	/**
	 * With no children there is nothing to strip, so the node itself serves as its undecorated
	 * form.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}

	/**
	 * Because this is false, evalForward is never expected to run, and
	 * getForwardInheritedAttributes only reads an array that nothing here fills.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	/**
	 * Reaching this means a caller ignored hasForward, so it fails loudly instead of inventing a
	 * forward tree.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:regex:epsilon erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return Pepsilon.forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return Pepsilon.localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) {
		return Pepsilon.localDecSites[key];
	}

	@Override
	public boolean getLocalIsForward(final int key) {
		return Pepsilon.localIsForward[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return Pepsilon.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:regex:epsilon";
	}
	
	/**
	 * Builds a fresh BaseTypeRep on each call, naming the same Regex type that reify and
	 * Factory.getType use.
	 */
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:regex:Regex");
	}
	
	/**
	 * Must run before basePP is demanded on any epsilon node; until then that slot of
	 * synthesizedAttributes is null.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_regex_basePP__ON__silver_regex_Regex] =
				new Lazy() {
					@Override
					public final Object eval( final DecoratedNode context ) {
						// The document does not depend on the context, so every epsilon node gets
						// an equal Pnotext(false).
						final OriginContext originCtx = context.originCtx;
						return new Pnotext(false);
					}
				};

	}

	/**
	 * One shared Prodleton instance, returned by getProdleton for every node.
	 */
	public static final RTTIManager.Prodleton<Pepsilon> prodleton = new Prodleton();
	
	public static final class Prodleton extends RTTIManager.Prodleton<Pepsilon> {

		/**
		 * Validates in order: result type, then child count, then annotation names, and throws
		 * SilverError at the first mismatch. For example, an AST with one child gives "expected 0
		 * child(ren), but got 1."
		 */
		@Override
		public Pepsilon reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			
			// The type this production builds; it must unify with the type the caller asked for.
			TypeRep givenType = new BaseTypeRep("silver:regex:Regex");
			if (!(TypeRep.unify(resultType, givenType))) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:epsilon AST.");
			}
			if (childASTs.length != 0) {
				throw new SilverError("Production silver:regex:epsilon expected 0 child(ren), but got " + childASTs.length + ".");
			}

			// Comparing with an empty array means a zero-length name array passes and any
			// annotation name at all is rejected.
			final String[] expectedAnnotationNames = new String[] { };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:regex:epsilon expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			// The AST arguments are only checked, since the node holds no data taken from them.
			return new Pepsilon();
		}
    
		@Override
		@SuppressWarnings({"unchecked", "rawtypes"})
		public Pepsilon constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			

			counter = 0;
    
			return new Pepsilon();
		}
		
		@Override
		public String getName() {
			return "silver:regex:epsilon";
		}
		@Override
		public RTTIManager.Nonterminalton<NRegex> getNonterminalton() {
			return NRegex.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Signature text with nothing after "::=", matching the zero children and zero
			// annotations reported below.
			return "top::Regex ::= ";
		}

		@Override
		public int getChildCount() {
			return 0;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return childTypes;
		}
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	
	@Override
	public RTTIManager.Prodleton<Pepsilon> getProdleton() {
		return prodleton;
	}
	
	/**
	 * Lets the node be created as a plain function value, such as when the production is passed to
	 * other code.
	 */
	public static final NodeFactory<NRegex> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NRegex> {
		public Factory() {}
		@Override
		public final NRegex invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Ignores the children and annotation arrays, because the production takes neither.
			return new Pepsilon();
		}
		@Override
		public final AppTypeRep getType() {
			// Describes a zero-argument function type whose result is Regex.
			return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:regex:Regex"));
		}
		@Override
		public final String toString() {
			return "silver:regex:epsilon";
		}
	}
	
}
