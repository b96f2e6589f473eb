/*
 * Represents one documentation comment item in the Silver attribute-grammar runtime. Its five
 * children are a name, an unparse string, a grammar name, a source location and an already
 * decorated comment body. Children are kept as they were passed in, which may be unevaluated, and
 * are forced on first access. Attribute definitions live in static tables indexed by Init
 * constants. initProductionAttributeDefinitions fills these tables, and the runtime reads them
 * through the getter overrides with a DecoratedNode as context. Factory and Prodleton build
 * instances either from a child array or from reified ASTs, checking the child count, the
 * annotations and the types first.
 */
package silver.compiler.extension.doc.core;

import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;

public final class PdclCommentItem extends NCommentItem {
	/**
	 * Child positions 0 to 4 are shared by getChild, getChildLazy, childTypes and the
	 * context.childAsIs(i_...) lookups in the attribute definitions. Reordering them would
	 * desynchronise all of these at once.
	 */
	public final static int i_forName = 0;
	public final static int i_docUnparse = 1;
	public final static int i_grammarName = 2;
	public final static int i_location = 3;
	public final static int i_body = 4;
	/**
	 * One entry per child, in the i_ order. Only the location entry carries a type name. The other
	 * four are null.
	 */
	public final static String[] childTypes = new String[] {
		null,
		null,
		null,
		"silver:core:Location",
		null
	};
	/**
	 * Every per-local array below is sized by this count, and getNumberOfLocalAttrs reports it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_dclCommentItem;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by the nonterminal's inherited-attribute count. It is returned by index from
	 * getForwardInheritedAttributes.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NCommentItem.num_inh_attrs];

	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NCommentItem.num_syn_attrs];
	/**
	 * One row per child, five in total. Only row 3 (location) is allocated in the static block
	 * below, so asking for any other child's row returns null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[5][][];
	static {
		// The location child gets an inherited slot for each NLocation inherited attribute. It
		// also gets a translation slot for each NLocation synthesized attribute.
		childInheritedAttributes[3] = new common.Lazy[silver.core.NLocation.num_inh_attrs];
		childTransInheritedAttributes[3] = new common.Lazy[silver.core.NLocation.num_syn_attrs][];
	}
	/**
	 * As with the arrays above, only the location child (index 3) gets a row. It is sized by
	 * NLocation's synthesized-attribute count.
	 */
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[5][];
	static {
		childTransDecSites[3] = new common.Lazy[silver.core.NLocation.num_syn_attrs];
	}
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[PdclCommentItem.num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	/**
	 * Each of the five children is marked -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each field holds either the value as passed in or, after its getter has run, the forced
	 * result that the getter wrote back.
	 */
	private Object child_forName;
	private Object child_docUnparse;
	private Object child_grammarName;
	private Object child_location;
	private Object child_body;
	/**
	 * Stores the five children without forcing any of them. Evaluation is deferred to the
	 * getChild_ methods.
	 */
	public PdclCommentItem(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_forName, final Object c_docUnparse, final Object c_grammarName, final Object c_location, final Object c_body) {
		super(isUniqueInvocation);
		child_forName = c_forName;
		child_docUnparse = c_docUnparse;
		child_grammarName = c_grammarName;
		child_location = c_location;
		child_body = c_body;
	}
	/**
	 * Uses false for isUniqueInvocation.
	 */
	public PdclCommentItem(final NOriginInfo origin, final Object c_forName, final Object c_docUnparse, final Object c_grammarName, final Object c_location, final Object c_body) {
		this(origin, false, c_forName, c_docUnparse, c_grammarName, c_location, c_body);
	}
	/**
	 * Uses a null origin.
	 */
	public PdclCommentItem(final boolean isUniqueInvocation, final Object c_forName, final Object c_docUnparse, final Object c_grammarName, final Object c_location, final Object c_body) {
		this(null, isUniqueInvocation, c_forName, c_docUnparse, c_grammarName, c_location, c_body);
	}
	/**
	 * Uses a null origin and false for isUniqueInvocation. Factory, reify, constructDirect and
	 * evalUndecorate all build through this form.
	 */
	public PdclCommentItem(final Object c_forName, final Object c_docUnparse, final Object c_grammarName, final Object c_location, final Object c_body) {
		this(null, c_forName, c_docUnparse, c_grammarName, c_location, c_body);
	}
	/**
	 * Forces the stored value with Util.demand, then overwrites the field with the result. Later
	 * calls and getChildLazy therefore see the evaluated string instead of re-forcing it. A value
	 * of another type fails the cast with a ClassCastException.
	 */
	public final common.StringCatter getChild_forName() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_forName);
		child_forName = result;
		return result;
	}
	public final common.StringCatter getChild_docUnparse() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_docUnparse);
		child_docUnparse = result;
		return result;
	}
	public final common.StringCatter getChild_grammarName() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_grammarName);
		child_grammarName = result;
		return result;
	}
	/**
	 * Same force-and-cache pattern as the string getters, but casts to NLocation.
	 */
	public final NLocation getChild_location() {
		final NLocation result = (NLocation) common.Util.demand(child_location);
		child_location = result;
		return result;
	}
	/**
	 * The body arrives already decorated, so it is only forced and cached here, not decorated.
	 */
	public final common.DecoratedNode getChild_body() {
		final common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(child_body);
		child_body = result;
		return result;
	}
	@Override
	public final Object getChild(final int index) {
		switch (index) {
		case 0:
			return this.getChild_forName();
		case 1:
			return this.getChild_docUnparse();
		case 2:
			return this.getChild_grammarName();
		case 3:
			return this.getChild_location();
		case 4:
			return this.getChild_body();
		default:
			return null;
		}
	}
	@Override
	public final Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_forName;
		case 1:
			return child_docUnparse;
		case 2:
			return child_grammarName;
		case 3:
			return child_location;
		case 4:
			return child_body;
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
		return 5;
	}
	@Override
	public final common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	@Override
	public final common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public final common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public final common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	@Override
	public final common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	@Override
	public final common.Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	@Override
	public final common.Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	@Override
	public final common.Node evalUndecorate(final common.DecoratedNode context) {
		return new PdclCommentItem(child_forName, child_docUnparse, child_grammarName, context.childUndecoratedLazy(i_location), context.childDecoratedLazy(i_body));
	}
	@Override
	public final boolean hasForward() {
		return false;
	}
	@Override
	public final common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:doc:core:dclCommentItem erroneously claimed to forward");
	}
	@Override
	public final common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	@Override
	public final common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public final common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	@Override
	public final boolean getLocalIsForward(final int key) {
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
	public final String getName() {
		return "silver:compiler:extension:doc:core:dclCommentItem";
	}
	@Override
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_forName()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'forName' of production 'silver:compiler:extension:doc:core:dclCommentItem'",e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_docUnparse()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'docUnparse' of production 'silver:compiler:extension:doc:core:dclCommentItem'",e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_grammarName()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'grammarName' of production 'silver:compiler:extension:doc:core:dclCommentItem'",e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:core:Location"), common.Reflection.getType(this.getChild_location()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'location' of production 'silver:compiler:extension:doc:core:dclCommentItem'",e);
		}
		try {
			if (!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment")), common.Reflection.getType(this.getChild_body()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'body' of production 'silver:compiler:extension:doc:core:dclCommentItem'",e);
		}

		return new common.BaseTypeRep("silver:compiler:extension:doc:core:CommentItem");
	}
	/**
	 * Installs the six synthesized attribute definitions into synthesizedAttributes. It must run
	 * before getSynthesized can return any of them.
	 */
	static final void initProductionAttributeDefinitions() {
		// body is indent ++ substitute("\n", "\n" ++ indent, stub ++ "\n\n" ++ bodyText), where
		// indent is the body's inherited indentBy. For example, with indent "  ", stub "S" and
		// body text "B", "S\n\nB" becomes "S\n  \n  B", and the result is "  S\n  \n  B". So every
		// line, including the first, starts with the indent.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_CommentItem] = new common.Lazy() { 
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(
					new common.Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							// indentBy is an inherited attribute of the body child. Whoever
							// decorated the body must have supplied it, or this lookup fails.
							return ((common.DecoratedNode)context.childAsIs(i_body)).inherited(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_indentBy__ON__silver_compiler_extension_doc_core_doclang_DclComment);
						}
					}), new common.Thunk<Object>(
					new common.Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							// First argument is the string being searched for, second is its
							// replacement, third is the text searched, so each newline gains the
							// indent after it.
							return silver.core.Psubstitute.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("\n"), new common.Thunk<Object>(
								new common.Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.StringCatter("\n"), new common.Thunk<Object>(
											new common.Thunk.Evaluable<Object>() {
												@Override
												public final Object eval() {
													return ((common.DecoratedNode)context.childAsIs(i_body)).inherited(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_indentBy__ON__silver_compiler_extension_doc_core_doclang_DclComment);
												}
											}) }, null);
									}
								}), new common.Thunk<Object>(
								new common.Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(
											new common.Thunk.Evaluable<Object>() {
												@Override
												public final Object eval() {
													// The stub is built from the three string children
													// passed lazily and the location undecorated from
													// its decorated lazy form.
													return silver.compiler.extension.doc.core.PmakeStub.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(i_forName), context.childAsIsLazy(i_docUnparse), context.childAsIsLazy(i_grammarName), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_location)));
												}
											}), new common.Thunk<Object>(
											new common.Thunk.Evaluable<Object>() {
												@Override
												public final Object eval() {
													// A blank line separates the stub from the body's
													// own body text, which is read lazily from the
													// decorated child.
													return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.StringCatter("\n\n"), context.childAsIsSynthesizedLazy(i_body, silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclComment) }, null);
												}
											}) }, null);
									}
								})); } }) }, null);
			}
		
		};
		// Returns the location child in undecorated form, exactly as the node was built with it.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_loc__ON__silver_compiler_extension_doc_core_CommentItem] = new common.Lazy() { 
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return (NLocation)context.childDecorated(i_location).undecorate();
			}
		
		};
		// Passes through the body's doEmit value unchanged, so this item is emitted exactly when
		// its comment body says so.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_CommentItem] = new common.Lazy() { 
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return ((common.DecoratedNode)context.childAsIs(i_body)).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_doclang_DclComment);
			}
		
		};
		// This item is always reported as not a stub.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem] = new common.Lazy() { 
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return false;
			}
		
		};
		// Returns a one-element list holding forName. For example, forName "foo" gives ["foo"].
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_docNames__ON__silver_compiler_extension_doc_core_CommentItem] = new common.Lazy() { 
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(i_forName), common.ConsCell.nil);
			}
		
		};
		// No names are left undocumented by this item, so the list is always empty.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_undocNames__ON__silver_compiler_extension_doc_core_CommentItem] = new common.Lazy() { 
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		
		};

	}
	/**
	 * A single shared factory and a single shared prodleton serve all instances.
	 */
	public static final common.NodeFactory<NCommentItem> factory = new Factory();
	public static final common.RTTIManager.Prodleton<PdclCommentItem> prodleton = new Prodleton();
	public static final class Factory extends common.NodeFactory<NCommentItem> {
		/**
		 * Uses the first five entries of children in i_ order. originCtx and annotations do not
		 * reach the node. An array shorter than five throws ArrayIndexOutOfBoundsException.
		 */
		public final NCommentItem invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PdclCommentItem(children[0], children[1], children[2], children[3], children[4]);
		}
		public final common.AppTypeRep getType() {
			// Encodes the curried type String -> String -> String -> Location -> Decorated
			// DclComment -> CommentItem. A five-argument FunctionTypeRep is applied to each
			// argument type in turn, and the result type is applied last.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment"))), new common.BaseTypeRep("silver:compiler:extension:doc:core:CommentItem"));
		}
		public final String toString() {
			return "silver:compiler:extension:doc:core:dclCommentItem";
		}
	}
	public static final class Prodleton extends common.RTTIManager.Prodleton<PdclCommentItem> {
		@Override
		public final PdclCommentItem reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			{
				final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:doc:core:CommentItem");
				// The error message shows both types, so a caller that asked for a different
				// nonterminal can see the mismatch.
				if (!common.TypeRep.unify(resultType, givenType)) { throw new common.exceptions.SilverError("reify is constructing "+resultType.toString()+", but found "+givenType.toString()+" production silver:compiler:extension:doc:core:dclCommentItem AST."); }
			}
			if (childASTs.length != 5) { throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:dclCommentItem expected 5 child(ren), but got "+childASTs.length+"."); }
			{
				final String[] expectedAnnotationNames = new String[] {};
				// The expected list is empty, so any annotation name at all causes this error.
				if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:dclCommentItem expected "+common.Util.namesToString(expectedAnnotationNames, "no")+" annotation(s), but got "+common.Util.namesToString(annotationNames, "none")+"."); }
			}
			Object c_forName = null;
			try {
				c_forName = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[i_forName]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:dclCommentItem", "forName", 5, i_forName, e);
			}
			Object c_docUnparse = null;
			try {
				c_docUnparse = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[i_docUnparse]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:dclCommentItem", "docUnparse", 5, i_docUnparse, e);
			}
			Object c_grammarName = null;
			try {
				c_grammarName = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[i_grammarName]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:dclCommentItem", "grammarName", 5, i_grammarName, e);
			}
			Object c_location = null;
			try {
				c_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), childASTs[i_location]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:dclCommentItem", "location", 5, i_location, e);
			}
			Object c_body = null;
			try {
				c_body = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment")), childASTs[i_body]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:dclCommentItem", "body", 5, i_body, e);
			}
			return new PdclCommentItem(c_forName, c_docUnparse, c_grammarName, c_location, c_body);
		}
		@Override
		public final PdclCommentItem constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_forName = children[counter];
			counter++;
			final Object c_docUnparse = children[counter];
			counter++;
			final Object c_grammarName = children[counter];
			counter++;
			final Object c_location = children[counter];
			counter++;
			final Object c_body = children[counter];
			counter++;
			counter = 0;
			return new PdclCommentItem(c_forName, c_docUnparse, c_grammarName, c_location, c_body);
		}
		@Override
		public final String getName() {
			return "silver:compiler:extension:doc:core:dclCommentItem";
		}
		@Override
		public final common.RTTIManager.Nonterminalton<NCommentItem> getNonterminalton() {
			return NCommentItem.nonterminalton;
		}
		@Override
		public final String getTypeUnparse() {
			// Declared signature of the production: result name, then each child's name and type
			// in i_ order.
			return "top::CommentItem ::= forName::String docUnparse::String grammarName::String location::Location body::Decorated DclComment ";
		}
		@Override
		public final int getChildCount() {
			// Must agree with getNumberOfChildren and with the five-child check in reify.
			return 5;
		}
		@Override
		public final int getAnnoCount() {
			return 0;
		}
		public final String[] getOccursInh() {
			return occurs_inh;
		}
		@Override
		public final String[] getChildTypes() {
			return childTypes;
		}
		@Override
		public final common.Lazy[][] getChildInheritedAttributes() {
			// Returns the same static table the node instances use, so the outer node and the
			// prodleton share the location child's slots.
			return childInheritedAttributes;
		}
	}
	@Override
	public final common.RTTIManager.Prodleton<PdclCommentItem> getProdleton() {
		return prodleton;
	}

}
