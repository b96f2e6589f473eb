/*
 * Represents the empty regex: a production with no children that renders as an empty character
 * class. Its basePP is the literal text "[]". Its classPP is just an empty document, so an
 * enclosing class gains no members from it. The static attribute tables are filled once by
 * initProductionAttributeDefinitions and shared by all instances. The Prodleton and Factory build
 * instances only after checking that no children and no annotations are given.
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
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.Isilver_core_Applicative_silver_core_Maybe;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.pp.Pnotext;
import silver.langutil.pp.Ptext;

public final class Pempty extends NRegex {
	/**
	 * With no children, this array and the child attribute tables below all have length 0.
	 */
	public static final String[] childTypes = new String[]{};
	public static final int num_local_attrs = Init.count_local__ON__silver_regex_empty;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NRegex.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NRegex.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[0][][];
	public static final Lazy[][] childTransDecSites = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * Empty because there are no children to describe.
	 */
	public static final int[] childInhContextTypeVars = new int[]{};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Only the uniqueness flag reaches NRegex; there are no children to store.
	 */
	public Pempty(final NOriginInfo origin, final boolean isUniqueInvocation) {
		super(isUniqueInvocation);
	}
	public Pempty(final NOriginInfo origin) {
		this(origin, false);
	}
	public Pempty(final boolean isUniqueInvocation) {
		this(null, isUniqueInvocation);
	}
	public Pempty() {
		this(null);
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
		}
		return null;
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		}
		return null;
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		}
		return null;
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
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
	@Override
	public Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
	@Override
	public Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return this; }
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:regex:empty erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	@Override
	public Lazy getLocal(final int key) {return localAttributes[key]; }
	@Override
	public Lazy getLocalDecSite(final int key) {return localDecSites[key]; }
	@Override
	public boolean getLocalIsForward(final int key) {return localIsForward[key]; }
	@Override
	public final int getNumberOfLocalAttrs() {return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) {return occurs_local[index]; }
	@Override
	public String getName() {
		return "silver:regex:empty";
	}
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:regex:Regex");
	}
	/**
	 * Must run before any decorated empty node demands basePP or classPP, or their slots stay
	 * null.
	 */
	static void initProductionAttributeDefinitions() {
		// Standalone rendering is a bracket pair with nothing inside, built as one text document.
		// There is no escaping because no character is printed.
		synthesizedAttributes[Init.silver_regex_basePP__ON__silver_regex_Regex] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new Ptext(false, new StringCatter("[]"));
			}
		};
		// Wraps an empty document in just through the Maybe applicative's pure. When spliced into
		// an enclosing class, it adds no characters.
		synthesizedAttributes[Init.silver_regex_classPP__ON__silver_regex_Regex] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return (new Isilver_core_Applicative_silver_core_Maybe().getMember_pure()).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { //Function Args
						@Override
						public final Object eval() {
							return new Pnotext(false);
						}})}, null); //Application
			}
		};
	}
	public static final RTTIManager.Prodleton<Pempty> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<Pempty> {
		/**
		 * Accepts only a Regex result type, exactly 0 child ASTs and no annotations, and each
		 * check throws a SilverError naming this production. Nothing is reified because there are
		 * no children.
		 */
		public Pempty reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			TypeRep givenType = new BaseTypeRep("silver:regex:Regex");
			// Unification may bind type variables inside resultType to Regex.
			if(!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:empty AST.");
			if(childASTs.length != 0) throw new SilverError("Production silver:regex:empty expected 0 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = new String[] {};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:regex:empty expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			return new Pempty();
		}
		/**
		 * Neither array is read, so their lengths and contents have no effect on the node built.
		 */
		public Pempty constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			counter = 0;
			return new Pempty();
		}
		public String getName() {return "silver:regex:empty"; }
		public RTTIManager.Nonterminalton<NRegex> getNonterminalton() {return NRegex.nonterminalton; }
		/**
		 * The signature string: a Regex with no children.
		 */
		public String getTypeUnparse() {return "top::Regex ::= "; }
		public int getChildCount() { return 0; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() {return childInheritedAttributes; }
	}
	/**
	 * Returns the shared static Prodleton, so every instance reports the same runtime information.
	 */
	public RTTIManager.Prodleton<Pempty> getProdleton() { return prodleton; }

	/**
	 * A single shared factory for building empty nodes.
	 */
	public static final NodeFactory<NRegex> factory = new Factory();
	public static final class Factory extends NodeFactory<NRegex> {
		@Override
		public final NRegex invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pempty();
		}
		public final AppTypeRep getType() {
			// A function type of arity 0 applied only to its result type, Regex.
			return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:regex:Regex"));
		}
		public final String toString() { return "silver:regex:empty"; }
	}
}
