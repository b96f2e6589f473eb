/*
 * Represents a documentation item for a named entity that has no doc comment. It holds four
 * children: a name, an unparsed doc string, a grammar name and a source location. It defines what
 * the item reports through synthesized attributes. Children are stored as given, possibly
 * unevaluated, and each typed getter forces its child on first access and caches the result back
 * in the field. The static tables are indexed by attribute number, and
 * initProductionAttributeDefinitions must fill the synthesized table before any node asks for
 * those attributes, since unset slots return null from getSynthesized. The nested Prodleton
 * rebuilds an item from an AST with type, arity and annotation checks, while Factory builds one
 * from a plain children array.
 */
package silver.compiler.extension.doc.core;

import common.Lazy;

import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;

public final class PundocumentedItem extends NCommentItem {
	/**
	 * Child indices; they match the argument order of the constructors, the getChild switches and
	 * the positions read from childASTs and children arrays in reify, constructDirect and Factory.
	 */
	public static final int i_forName = 0;
	public static final int i_docUnparse = 1;
	public static final int i_grammarName = 2;
	public static final int i_location = 3;
	/**
	 * Entries line up with the child indices: the three String children hold null here and only
	 * index 3 names a nonterminal type.
	 */
	public static final String[] childTypes = {null, null, null, "silver:core:Location" };
	/**
	 * The count of local attributes comes from Init, and every local table below is sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_undocumentedItem;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NCommentItem.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NCommentItem.num_syn_attrs];
	/**
	 * Outer arrays are sized 4, one slot per child; the static block gives inner arrays only to
	 * slot 3 (location), so slots 0 to 2 stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
	public static final Lazy[][] childTransDecSites = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs]; 
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs]; 
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * Every child is marked -1 in this table, so no child has a context type variable.
	 */
	public static final int[] childInhContextTypeVars =  new int[]{ -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs]; 
	static {
		// The inner arrays for the location child are sized from NLocation's own inherited and
		// synthesized attribute counts.
		childInheritedAttributes[3] = new Lazy[NLocation.num_inh_attrs];
		childTransInheritedAttributes[3] = new Lazy[NLocation.num_syn_attrs][];
		childTransDecSites[3] = new Lazy[NLocation.num_syn_attrs];
	}
	
	/**
	 * Each child field first holds whatever the constructor received, possibly an unevaluated
	 * value, and is overwritten with the forced value by its getter.
	 */
	private Object child_forName;
	private Object child_docUnparse;
	private Object child_grammarName;
	private Object child_location;
	/**
	 * This is the main constructor; the other three delegate here, defaulting isUniqueInvocation
	 * to false and origin to null.
	 */
	public PundocumentedItem(final NOriginInfo origin, final boolean isUniqueInvocation, final Object child_forName__pl, final Object child_docUnparse__pl, final Object child_grammarName__pl, final Object child_location__pl) {
		super(isUniqueInvocation);
		this.child_forName = child_forName__pl;
		this.child_docUnparse = child_docUnparse__pl;
		this.child_grammarName = child_grammarName__pl;
		this.child_location = child_location__pl;
	}
	public PundocumentedItem(final NOriginInfo origin, final Object child_forName__pl, final Object child_docUnparse__pl, final Object child_grammarName__pl, final Object child_location__pl) {
		this(origin, false, child_forName__pl, child_docUnparse__pl, child_grammarName__pl, child_location__pl);
	}
	public PundocumentedItem(final boolean isUniqueInvocation, final Object child_forName__pl, final Object child_docUnparse__pl, final Object child_grammarName__pl, final Object child_location__pl) {
		this(null, isUniqueInvocation, child_forName__pl, child_docUnparse__pl, child_grammarName__pl, child_location__pl);
	}
	public PundocumentedItem(final Object child_forName__pl, final Object child_docUnparse__pl, final Object child_grammarName__pl, final Object child_location__pl) {
		this(null, false, child_forName__pl, child_docUnparse__pl, child_grammarName__pl, child_location__pl);
	}
	public final common.StringCatter getChild_forName() {
		// The demanded value is written back so later calls reuse it; after the first call,
		// getChildLazy returns the forced value instead of the original one.
		common.StringCatter tmp_child_forName = (common.StringCatter)common.Util.demand(child_forName);
		child_forName = tmp_child_forName;
		return tmp_child_forName;
	}
	public final common.StringCatter getChild_docUnparse() {
		common.StringCatter tmp_child_docUnparse = (common.StringCatter)common.Util.demand(child_docUnparse);
		child_docUnparse = tmp_child_docUnparse;
		return tmp_child_docUnparse;
	}
	public final common.StringCatter getChild_grammarName() {
		common.StringCatter tmp_child_grammarName = (common.StringCatter)common.Util.demand(child_grammarName);
		child_grammarName = tmp_child_grammarName;
		return tmp_child_grammarName;
	}
	public final NLocation getChild_location() {
		NLocation tmp_child_location = (NLocation)common.Util.demand(child_location);
		child_location = tmp_child_location;
		return tmp_child_location;
	}
	/**
	 * Forces the child through its typed getter; an index outside 0 to 3 yields null rather than
	 * throwing.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case i_forName: return getChild_forName();
			case i_docUnparse: return getChild_docUnparse();
			case i_grammarName: return getChild_grammarName();
			case i_location: return getChild_location();
			default: return null;
		}
	}
	/**
	 * Returns the stored field as is, without forcing it, so the caller may receive either a raw
	 * value or a still-pending one.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_forName: return child_forName;
			case i_docUnparse: return child_docUnparse;
			case i_grammarName: return child_grammarName;
			case i_location: return child_location;
			default: return null;
		}
	}
	/**
	 * No child has a declaration site, so every index returns null.
	 */
	public common.Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null;
		}
	}
	public final int getNumberOfChildren() { return 4; }
	/**
	 * Lookups index the static tables directly; an index past a table's size throws
	 * ArrayIndexOutOfBoundsException, and an entry that was never assigned yields null.
	 */
	public common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	public common.Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	public common.Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	/**
	 * The three String children are reused straight from the fields, while location is replaced by
	 * the context's undecorated form of child 3.
	 */
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return new PundocumentedItem(child_forName, child_docUnparse, child_grammarName, context.childUndecoratedLazy(i_location));
	}
	/**
	 * hasForward reports false, and evalForward throws SilverInternalError if it is called anyway.
	 */
	public boolean hasForward() { return false; }
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:doc:core:undocumentedItem erroneously claimed to forward");
	}
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public String getName() { return "silver:compiler:extension:doc:core:undocumentedItem"; }
	/**
	 * Checks each child's runtime type against its declared type in the order forName, docUnparse,
	 * grammarName, location, which forces all four children. A failed unification becomes a
	 * TraceException naming that child; if all four pass, the result is always CommentItem.
	 */
	public final common.TypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_forName())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child 'forName' of production 'silver:compiler:extension:doc:core:undocumentedItem'", s);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_docUnparse())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child 'docUnparse' of production 'silver:compiler:extension:doc:core:undocumentedItem'", s);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_grammarName())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child 'grammarName' of production 'silver:compiler:extension:doc:core:undocumentedItem'", s);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:core:Location"), common.Reflection.getType(getChild_location())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child 'location' of production 'silver:compiler:extension:doc:core:undocumentedItem'", s);
		}
		return new common.BaseTypeRep("silver:compiler:extension:doc:core:CommentItem");
	}
	public static final common.RTTIManager.Prodleton<PundocumentedItem> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<PundocumentedItem> {
		/**
		 * Checks run in order: the requested result type must unify with CommentItem, then exactly
		 * 4 child ASTs are required, then the annotation names must match. Each child is then
		 * reified against its declared type, and a failure is wrapped with the child's name, its
		 * index and the count 4.
		 */
		public PundocumentedItem reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:doc:core:CommentItem");
			if(!common.TypeRep.unify(resultType, givenType)) throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:undocumentedItem AST.");
			if(childASTs.length != 4) throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:undocumentedItem expected 4 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = new String[] {  };
			// The expected list is empty, so this passes only when no annotation names are
			// supplied; for example, a single name makes the error message report it against "no"
			// expected annotations.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:undocumentedItem expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			Object child_forName = null;
			try {
				child_forName = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
			} catch(common.exceptions.SilverException s) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:undocumentedItem", "forName", 4, 0, s);
			}
			Object child_docUnparse = null;
			try {
				child_docUnparse = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[1]);
			} catch(common.exceptions.SilverException s) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:undocumentedItem", "docUnparse", 4, 1, s);
			}
			Object child_grammarName = null;
			try {
				child_grammarName = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[2]);
			} catch(common.exceptions.SilverException s) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:undocumentedItem", "grammarName", 4, 2, s);
			}
			Object child_location = null;
			try {
				child_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), childASTs[3]);
			} catch(common.exceptions.SilverException s) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:undocumentedItem", "location", 4, 3, s);
			}
			return new PundocumentedItem(child_forName, child_docUnparse, child_grammarName, child_location);
		}
		/**
		 * Children are taken by position in the same order as the child indices; an array shorter
		 * than four throws ArrayIndexOutOfBoundsException.
		 */
		public PundocumentedItem constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_forName = children[counter];
			counter++;
			Object c_docUnparse = children[counter];
			counter++;
			Object c_grammarName = children[counter];
			counter++;
			Object c_location = children[counter];
			counter++;
			counter = 0;
			return new PundocumentedItem(c_forName, c_docUnparse, c_grammarName, c_location);
		}
		public String getName() { return "silver:compiler:extension:doc:core:undocumentedItem"; }
		public common.RTTIManager.Nonterminalton<NCommentItem> getNonterminalton() { return NCommentItem.nonterminalton; }
		/**
		 * The production's signature as display text, with the children in index order.
		 */
		public String getTypeUnparse() { return "top::CommentItem ::= forName::String docUnparse::String grammarName::String location::Location "; }
		public int getChildCount() { return 4; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() { return silver.compiler.extension.doc.core.PundocumentedItem.occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public common.RTTIManager.Prodleton<PundocumentedItem> getProdleton() { return prodleton; }
	public static final common.NodeFactory<NCommentItem> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NCommentItem> {
		public final NCommentItem invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Uses the same positional mapping as constructDirect: children 0 to 3 become forName,
			// docUnparse, grammarName and location.
			return new PundocumentedItem(children[0], children[1], children[2], children[3]);
		}
		/**
		 * Builds a curried function type of arity 4: String, String, String and Location are
		 * applied one at a time, and CommentItem is the final result type.
		 */
		public final common.AppTypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] { }), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:doc:core:CommentItem")); }
		public final String toString() { return "silver:compiler:extension:doc:core:undocumentedItem"; }
	}
	/**
	 * Stores one Lazy equation per synthesized attribute, keyed by the Init index of that
	 * attribute on CommentItem; each equation is evaluated against the decorated node passed in as
	 * context.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_CommentItem] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx;
				originCtx = context.originCtx;
				// body appends two strings with the String semigroup: the stub text from makeStub,
				// then a fixed suffix. If makeStub yields "S", body is "S", two newlines and "
				// (Undocumented.)". The stub is wrapped in a Thunk, so makeStub runs only when
				// append forces it.
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(
					new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(
							new common.Thunk.Evaluable<Object>() {
								public final Object eval() {
									// The three String children are passed in their as-is lazy
									// form, and location is decorated and then undecorated back to
									// a plain value.
									return silver.compiler.extension.doc.core.PmakeStub.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(silver.compiler.extension.doc.core.PundocumentedItem.i_forName), context.childAsIsLazy(silver.compiler.extension.doc.core.PundocumentedItem.i_docUnparse), context.childAsIsLazy(silver.compiler.extension.doc.core.PundocumentedItem.i_grammarName), common.Thunk.transformUndecorate(context.childDecoratedLazy(silver.compiler.extension.doc.core.PundocumentedItem.i_location)));
								}
							}
					),new common.StringCatter("\n\n (Undocumented.)")}, null);
			}
		};
	synthesizedAttributes[Init.silver_compiler_extension_doc_core_loc__ON__silver_compiler_extension_doc_core_CommentItem] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx;
				originCtx = context.originCtx;
				// loc decorates the location child and undecorates it again, so the attribute is a
				// plain NLocation and not a decorated node.
				return (NLocation)context.childDecorated(silver.compiler.extension.doc.core.PundocumentedItem.i_location).undecorate();
			}
		};
	// doEmit is always true for this item.
	synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_CommentItem] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx;
				originCtx = context.originCtx;
				return true;
			}
		};
	// stub is always true; body likewise builds its text from makeStub.
	synthesizedAttributes[Init.silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx;
				originCtx = context.originCtx;
				return true;
			}
		};
	// docNames is always the empty list, because this item carries no documentation for any name.
	synthesizedAttributes[Init.silver_compiler_extension_doc_core_docNames__ON__silver_compiler_extension_doc_core_CommentItem] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx;
				originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		};
	synthesizedAttributes[Init.silver_compiler_extension_doc_core_undocNames__ON__silver_compiler_extension_doc_core_CommentItem] = new common.Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx;
				originCtx = context.originCtx;
				// undocNames is a one-element list holding the forName child, passed lazily; for
				// example, forName "foo" gives ["foo"].
				return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(silver.compiler.extension.doc.core.PundocumentedItem.i_forName), common.ConsCell.nil);
			}
		};
	}
}
