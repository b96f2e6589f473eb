/*
 * Represents a doc-comment block made of one child of type Hide_t, plus a location annotation that
 * is passed to the superclass. The node defines no attributes of its own and forwards instead:
 * evalForward builds a PconfigBlockImplicitTrue from made-up tokens "@config", "", "hide" and "",
 * and uses the location of the term that was decorated. The static Lazy tables are sized from Init
 * and inherited counts and are shared by every instance; the per-instance getters only index into
 * them by attribute number. Prodleton rebuilds the node from an AST (reify) or from plain arrays
 * (constructDirect), and Factory builds it from child and annotation arrays.
 */
package silver.compiler.extension.doc.core.doclang;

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
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.PgetTermThatWasDecorated;

public final class PhideBlock extends NDclCommentBlock {

	public static final int i__G_0 = 0;
	/**
	 * childTypes and childInheritedAttributes have one slot each, matching the single child at
	 * index i__G_0; the inherited- and synthesized-attribute tables use num_inh_attrs and
	 * num_syn_attrs from the superclass.
	 */
	public static final String[] childTypes = {null};	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_hideBlock;	public static final String[] occurs_local = new String[num_local_attrs];	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either the unevaluated child or, after getChild__G_0 has run once, the demanded Hide_t
	 * value.
	 */
	private Object child;

	/**
	 * The origin argument is accepted but not stored; a_silver_core_location is the location annotation and goes to
	 * the superclass.
	 */
	public PhideBlock(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_0, final Object a_silver_core_location) { super(isUniqueInvocation, a_silver_core_location); this.child = c__G_0; }
	/**
	 * Without an explicit flag, isUniqueInvocation defaults to false; the shorter constructors
	 * also pass a null origin, so every path ends in the four-argument constructor.
	 */
	public PhideBlock(final NOriginInfo origin, final Object c__G_0, final Object a_silver_core_location) { this(origin, false, c__G_0, a_silver_core_location);}
	public PhideBlock(final boolean isUniqueInvocation, final Object c__G_0, final Object a_silver_core_location) { this(null, isUniqueInvocation, c__G_0, a_silver_core_location);}
	public PhideBlock(final Object c__G_0, final Object a_silver_core_location) { this(null, c__G_0, a_silver_core_location);}

	@SuppressWarnings("unchecked")
	public final THide_t getChild__G_0() { THide_t result = (THide_t) Util.demand(child); child = result; return result; }
	@Override public Object getChild(final int i) { switch(i) { case 0 : return this.getChild__G_0(); default: return null; } }
	@Override
	public Object getChildLazy(final int i) { switch(i) { case 0 : return child; default: return null; } }
	/**
	 * No child has a decoration site, so every index falls to the default and yields null.
	 */
	@Override public Lazy getChildDecSite(int i) { switch(i) { default: return null; } }
	@Override public final int getNumberOfChildren() { return 1; }

	@Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

	@Override public Lazy[] getLocalInheritedAttributes(final int att) { return localInheritedAttributes[att]; }
	@Override public Lazy[] getChildInheritedAttributes(final int att) { return childInheritedAttributes[att]; }
	@Override public Lazy[][] getLocalTransInheritedAttributes(final int att) { return localTransInheritedAttributes[att]; }
	@Override public Lazy[][] getChildTransInheritedAttributes(final int att) { return childTransInheritedAttributes[att]; }
	@Override public Lazy[] getLocalTransDecSites(final int att) { return localTransDecSites[att]; }
	@Override public Lazy[] getChildTransDecSites(final int att) { return childTransDecSites[att]; }

	@Override
	public Node evalUndecorate(DecoratedNode context) {
		return this;
	}

	@Override
	public boolean hasForward() { return true; }

	@Override
	public Node evalForward(final DecoratedNode context) {
		return new PconfigBlockImplicitTrue(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new TConfig_t(new StringCatter("@config"),
			PbogusLoc.invoke(new OriginContext(context.getNode(), null))); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new TWhitespace_t(new StringCatter(""),
			PbogusLoc.invoke(new OriginContext(context.getNode(), null))); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new TId_t(new StringCatter("hide"),
			PbogusLoc.invoke(new OriginContext(context.getNode(), null))); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new TWhitespace_t(new StringCatter(""),
			PbogusLoc.invoke(new OriginContext(context.getNode(), null))); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }}));
	}

	@Override public Lazy getForwardInheritedAttributes(final int att) {return forwardInheritedAttributes[att]; }
	@Override public Lazy getLocal(final int index) {return localAttributes[index]; }
	@Override public Lazy getLocalDecSite(final int index) {return localDecSites[index]; }
	@Override public boolean getLocalIsForward(int index) { return localIsForward[index]; }

	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	@Override public String getName() {return "silver:compiler:extension:doc:core:doclang:hideBlock"; }
	@Override
	public final TypeRep getType() {
		try {
		// Check that this type can be produced.
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Hide_t"), Reflection.getType(this.getChild__G_0())) ) throw new SilverInternalError("Unification failed.");
		} catch (SilverException se) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:doc:core:doclang:hideBlock'", se);
		}
		return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock");
	}

	/**
	 * This production declares no attribute equations, so there is nothing to register.
	 */
	static void initProductionAttributeDefinitions() {
	}

	public static final RTTIManager.Prodleton<PhideBlock> prodleton = new PhideBlock.Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PhideBlock> {

		@Override
		public PhideBlock reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check only runs when Java assertions are enabled; the exact-name comparison
			// below catches mismatches either way.
			assert(annotationNames.length == annotationASTs.length);
			int locationIndex = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock");
			if(!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:hideBlock AST.");
			
			// Worry only about the children of this production.
			if(childASTs.length != 1) throw new SilverError("Production silver:compiler:extension:doc:core:doclang:hideBlock expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// Arrays.equals compares both order and length, so a missing, extra or renamed
			// annotation is rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:compiler:extension:doc:core:doclang:hideBlock expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object child = null;
			Object MAKE_SYNTHESIZED_LOCATION;
			try {
				child = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Hide_t"), childASTs[0]);
				// The null is replaced in the next try block by the reified Location, so it never
				// reaches the constructor.
				MAKE_SYNTHESIZED_LOCATION = null;
				} catch (SilverException se) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:hideBlock", "_G_0", 1, 0, se);
			}
			try {
			MAKE_SYNTHESIZED_LOCATION = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException se) {
			throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:hideBlock", "silver:core:location", se);
			}
			return new PhideBlock(child, MAKE_SYNTHESIZED_LOCATION);
		}

		@Override 
		public PhideBlock constructDirect(final Object[] children, final Object[] annotations) {
			// Children and annotations are read from separate arrays, so the counter is reset
			// before the annotation read: with children {h} and annotations {loc}, the node is
			// built from h and loc.
			int cCount = 0;
			Object child = children[cCount];
			cCount++;
			
			cCount = 0;
			Object MAKE_SYNTHESIZED_LOCATION = annotations[cCount];
			cCount++;
			return new PhideBlock(child , MAKE_SYNTHESIZED_LOCATION);
		}

		@Override
		public String getName() { return "silver:compiler:extension:doc:core:doclang:hideBlock"; }
		@Override
		public RTTIManager.Nonterminalton<NDclCommentBlock> getNonterminalton() { return NDclCommentBlock.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::DclCommentBlock ::= Hide_t "; }
		@Override
		public int getChildCount() { return 1; }
		@Override
		public int getAnnoCount() { return 1; }
		/**
		 * occurs_inh is inherited from the superclass and names the inherited attributes that
		 * occur on this nonterminal.
		 */
		public String[] getOccursInh() { return occurs_inh; }
		@Override
		public String[] getChildTypes() { return childTypes; }
		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	@Override
	public RTTIManager.Prodleton<PhideBlock> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<NDclCommentBlock> factory = new Factory();
	public static final class Factory extends NodeFactory<NDclCommentBlock> {
		@Override public final NDclCommentBlock invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context is ignored; exactly the first child and the first annotation are
			// used, matching the one child and one location annotation.
			return new PhideBlock(children[0], annotations[0]);
		}
		@Override public final AppTypeRep getType() {
			// Describes the constructor's curried type: a function with one named parameter,
			// "location", applied to Hide_t and then Location, giving DclCommentBlock.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { "location" }), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Hide_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock"));
		}
		/**
		 * Returns the same fully qualified production name as getName.
		 */
		@Override public final String toString() { return "silver:compiler:extension:doc:core:doclang:hideBlock"; }
	}
}
