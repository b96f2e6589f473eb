/*
 * Represents one node of the docDclInfo production of DocDclInfo: a single String child id plus
 * sourceGrammar and sourceLocation annotations handed to the superclass. The child is stored
 * lazily and forced on first typed access. Static tables indexed by attribute numbers from Init
 * hold the attribute equations shared by every instance, and initProductionAttributeDefinitions
 * fills in the scopedName slot. Nodes come from the constructors, from the Factory using
 * positional arrays, or from the Prodleton's reify, which checks an AST's type, child count and
 * annotation names before reifying each value; the production never forwards.
 */
package silver.compiler.extension.doc.core;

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

import silver.compiler.definition.env.AsourceGrammar;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

public final class PdocDclInfo extends NDocDclInfo {
	public static final int i_id = 0;
	public static final String[] childTypes = { null };
	/**
	 * The local-attribute count from Init sizes every per-local array declared below, so all of
	 * them share the same key range.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_docDclInfo;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer dimension is 1 because the production has exactly one child, at index i_id.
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
	 * One entry per child; -1 is recorded for the single id child.
	 */
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either the value as given, possibly an unevaluated thunk, or the StringCatter written
	 * back by getChild_id.
	 */
	private Object child_id;

	/**
	 * id is stored without being evaluated, so building the node does not force the child.
	 */
	public PdocDclInfo(final NOriginInfo origin, final boolean isUniqueInvocation, final Object id, final Object sourceGrammar, final Object sourceLocation) {
		super(isUniqueInvocation, sourceGrammar, sourceLocation);

		this.child_id = id;
	}

	public PdocDclInfo(final NOriginInfo origin, final Object id, final Object sourceGrammar, final Object sourceLocation) {
		this(origin, false, id, sourceGrammar, sourceLocation);
	}

	public PdocDclInfo(final boolean isUniqueInvocation, final Object id, final Object sourceGrammar, final Object sourceLocation) {
		this(null, isUniqueInvocation, id, sourceGrammar, sourceLocation);
	}

	public PdocDclInfo(final Object id, final Object sourceGrammar, final Object sourceLocation) {
		this(null, id, sourceGrammar, sourceLocation);
	}

	/**
	 * Util.demand forces the stored value, and writing the result back means later calls skip
	 * evaluation; the cast relies on the child being String-typed.
	 */
	public final StringCatter getChild_id() {
		StringCatter result = (StringCatter)Util.demand(this.child_id);
		this.child_id = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Index 0 is the only child; any other index yields null rather than throwing.
		switch (index) {
		case 0:
			return this.getChild_id();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Unlike getChild, this returns the stored value as is, without forcing it.
		switch (index) {
		case 0:
			return this.child_id;
		default:
			return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index yields null.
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
		return this;
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:doc:core:docDclInfo erroneously claimed to forward");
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
		return "silver:compiler:extension:doc:core:docDclInfo";
	}

	@Override
	public final TypeRep getType() {
		// Forces the child and checks that its runtime type unifies with String; a failure is
		// rethrown as a TraceException naming child 'id'.
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_id())))
				throw new SilverInternalError("Unification failed.");

		} catch(final SilverException se) {
			throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:doc:core:docDclInfo'", se);
		}
		return new BaseTypeRep("silver:compiler:extension:doc:core:DocDclInfo");
	}

	static void initProductionAttributeDefinitions() {
		// The scopedName equation appends the sourceGrammar annotation of the undecorated term to
		// ":" followed by id. For example, grammar "a:b" and id "foo" give "a:b:foo". Both
		// operands are thunks, so each is evaluated only when append demands it, and childAsIsLazy
		// passes id without forcing it.
		PdocDclInfo.synthesizedAttributes[Init.silver_compiler_extension_doc_core_scopedName__ON__silver_compiler_extension_doc_core_DocDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return ((AsourceGrammar)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_definition_env_sourceGrammar();
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(":"), context.childAsIsLazy(i_id) }, null);

					}
				}) }, null);

			}
		};
	}

	public static final RTTIManager.Prodleton<PdocDclInfo> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PdocDclInfo> {
		@Override
		public PdocDclInfo reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			// Determine how to permute our children and annotation values as given into a canonical order.
			final int sourceGrammarIndex = 0;
			final int sourceLocationIndex = 1;
			{
				final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:DocDclInfo");
				// The requested result type must unify with DocDclInfo; otherwise reify fails with
				// a SilverError naming both types.
				if(!TypeRep.unify(resultType, givenType))
					throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:docDclInfo AST.");
			}
			// The AST must supply exactly one child, matching id.
			if(childASTs.length != 1)
				throw new SilverError(("Production silver:compiler:extension:doc:core:docDclInfo expected " + 1) + " child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = { "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation" };
			// Arrays.equals requires the same names in the same order, so annotations given in any
			// other order are rejected here.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:doc:core:docDclInfo expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object id = null;
			try {
				// The child is reified as a String; a failure is wrapped with the production name,
				// child name, child count 1 and index 0.
				id = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(final SilverException se) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:docDclInfo", "id", 1, 0, se);
			}
			Object sourceGrammar = null;
			try {
				sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[sourceGrammarIndex]);
			} catch(final SilverException se) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:docDclInfo", "silver:compiler:definition:env:sourceGrammar", se);
			}
			Object sourceLocation = null;
			try {
				// sourceLocation is reified as silver:core:Location, while sourceGrammar above is
				// reified as a String.
				sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[sourceLocationIndex]);
			} catch(final SilverException se) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:docDclInfo", "silver:compiler:definition:env:sourceLocation", se);
			}
			// The node is built with no origin and as a non-unique invocation.
			return new PdocDclInfo(id, sourceGrammar, sourceLocation);
		}

		@Override
		public PdocDclInfo constructDirect(final Object[] children, final Object[] annos) {
			// counter restarts at 0 because children and annos are separate arrays; annos must
			// hold sourceGrammar first and then sourceLocation.
			int counter = 0;
			final Object id = children[counter++];
			counter = 0;
			final Object sourceGrammar = annos[counter++];
			final Object sourceLocation = annos[counter++];
			return new PdocDclInfo(id, sourceGrammar, sourceLocation);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:doc:core:docDclInfo";
		}

		@Override
		public RTTIManager.Nonterminalton<NDocDclInfo> getNonterminalton() {
			return NDocDclInfo.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Unparsed signature text: one child id of type String producing DocDclInfo; the
			// annotations are not listed.
			return "top::DocDclInfo ::= id::String ";
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			// Two annotations, sourceGrammar and sourceLocation, matching the arrays checked in
			// reify.
			return 2;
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
	public RTTIManager.Prodleton<PdocDclInfo> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NDocDclInfo> factory = new Factory();

	public static final class Factory extends NodeFactory<NDocDclInfo> {
		@Override
		public final NDocDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The node is built without using originCtx; annotations[0] is sourceGrammar and
			// annotations[1] is sourceLocation, the same order used by reify and constructDirect.
			return new PdocDclInfo(children[0], annotations[0], annotations[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried type: a function with one positional parameter and named parameters
			// sourceGrammar and sourceLocation, applied in turn to String for id, String, and
			// Location, with DocDclInfo as the final result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { "sourceGrammar", "sourceLocation" }), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:doc:core:DocDclInfo"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:doc:core:docDclInfo";
		}
	}
}
