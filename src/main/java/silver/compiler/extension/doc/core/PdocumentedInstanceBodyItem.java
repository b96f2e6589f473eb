/*
 * Defines a tree node for an instance body item that has a documentation comment in front of it.
 * The node keeps the raw comment token and the wrapped item, forwards to the wrapped item for
 * ordinary compilation, and adds documentation attributes on top. Every instance shares the static
 * attribute tables, and initProductionAttributeDefinitions fills them once with lazy equations
 * evaluated against a decorated node. The comment is parsed into a local attribute that feeds the
 * doc config and error collections. The item's own docs decide whether the comment attaches to the
 * item or stands alone with a warning. Prodleton and Factory build the node from reflected trees
 * or positional arrays.
 */
package silver.compiler.extension.doc.core;

import common.ConsCell;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;

import silver.compiler.definition.core.NInstanceBodyItem;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Two children: the raw comment token and the instance body item it documents. Any attribute not
 * defined here is answered by forwarding to the item.
 */
public final class PdocumentedInstanceBodyItem extends silver.compiler.definition.core.NInstanceBodyItem {

	/**
	 * Child positions shared by getChild, getChildLazy and the lazy equations; i_comment is read
	 * by the parse equations and i_item by the forward, undecorate and location equations.
	 */
	public static final int i_comment = 0;
	public static final int i_item = 1;
	/**
	 * Indexed by child position; the comment slot is null and only the item slot names a
	 * nonterminal type.
	 */
	public static final String[] childTypes = {null,"silver:compiler:definition:core:InstanceBodyItem",};

	/**
	 * All local-attribute tables below are sized by this count, and the local keys used in
	 * initProductionAttributeDefinitions index into them.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized from the nonterminal's attribute counts rather than this production's, so any
	 * attribute index valid on an instance body item is valid here.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.core.NInstanceBodyItem.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.core.NInstanceBodyItem.num_syn_attrs];
	/**
	 * Each array has one row per child (two). Only row 1, the item, is allocated in the static
	 * block, so row 0 for the comment stays null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
	static {
		// Only the item child receives inherited attributes; the comment token gets no table.
		childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.core.NInstanceBodyItem.num_inh_attrs];
		childTransInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.core.NInstanceBodyItem.num_syn_attrs][];
		childTransDecSites[1] = new common.Lazy[silver.compiler.definition.core.NInstanceBodyItem.num_syn_attrs];
	}
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	/**
	 * Neither child takes an inherited-context type variable, so both entries are -1.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either an unevaluated value or, after the matching getter runs once, the forced child.
	 */
	private Object comment;
	private Object item;

	/**
	 * Stores both children unforced and hands isUniqueInvocation and location to the superclass;
	 * the origin argument is accepted but not kept in any field.
	 */
	public PdocumentedInstanceBodyItem(final NOriginInfo origin, final boolean isUniqueInvocation, final Object comment, final Object item, final Object location) {
		super(isUniqueInvocation, location);
		this.comment = comment;
		this.item = item;

	}
	/**
	 * Convenience overloads that chain down to the five-argument constructor, defaulting
	 * isUniqueInvocation to false and origin to null.
	 */
	public PdocumentedInstanceBodyItem(final NOriginInfo origin, final Object comment, final Object item, final Object location) {
		this(origin, false, comment, item, location);
	}
	public PdocumentedInstanceBodyItem(final boolean isUniqueInvocation, final Object comment, final Object item, final Object location) {
		this(null, isUniqueInvocation, comment, item, location);
	}
	public PdocumentedInstanceBodyItem(final Object comment, final Object item, final Object location) {
		this(null, comment, item, location);
	}

	/**
	 * Forces the stored comment and writes the forced value back into the field, so later calls
	 * and getChildLazy see the evaluated token rather than re-forcing it.
	 */
	public final silver.compiler.extension.doc.core.TDocComment_t getChild_comment() {
		final silver.compiler.extension.doc.core.TDocComment_t result = (silver.compiler.extension.doc.core.TDocComment_t) common.Util.<silver.compiler.extension.doc.core.TDocComment_t>demand(this.comment);
		this.comment = result;
		return result;
	}
	
	/**
	 * Same force-and-cache pattern for the item child. The cast throws ClassCastException if the
	 * forced value is not an instance body item node.
	 */
	public final silver.compiler.definition.core.NInstanceBodyItem getChild_item() {
		final silver.compiler.definition.core.NInstanceBodyItem result = (silver.compiler.definition.core.NInstanceBodyItem) common.Util.<silver.compiler.definition.core.NInstanceBodyItem>demand(this.item);
		this.item = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Index 0 and 1 force through the getters; any other index yields null rather than
		// throwing.
		switch(index) {
			case 0: return getChild_comment();
			case 1: return getChild_item();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the child as stored, without forcing, so it may still be unevaluated unless a
		// getter already ran.
		switch(index) {
			case 0: return this.comment;
			case 1: return this.item;
			default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No child has a declaration site, so every index gives null.
		switch(index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public common.Lazy getSynthesized(final int index) {
		// Reads the shared static table; an index beyond the nonterminal's synthesized count
		// throws ArrayIndexOutOfBoundsException.
		return this.synthesizedAttributes[index];
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return this.localInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return this.childInheritedAttributes[key];
	}
	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	@Override
	public common.Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		// Rebuilds the node through the three-argument constructor, so origin becomes null and
		// isUniqueInvocation false. The comment is reused as stored, and the item is taken
		// undecorated from the context.
		return new PdocumentedInstanceBodyItem(this.comment, context.childUndecoratedLazy(i_item), this.anno_silver_core_location);
	}
	
	@Override
	public boolean hasForward() {
		// Always forwards, which lets this node act as the wrapped item for every attribute it
		// does not define itself.
		return true;
	}
	
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// The forward tree is the item child itself: it is decorated in this context and then
		// undecorated, so forwarded attributes are computed on the plain item.
		return (silver.compiler.definition.core.NInstanceBodyItem) context.childDecorated(i_item).undecorate();
	}
	
	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	
	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public common.Lazy getLocalDecSite(final int key) {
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
		return "silver:compiler:extension:doc:core:documentedInstanceBodyItem";
	}

	@Override
	public final common.TypeRep getType() {
		// Forces each child through its getter and unifies its runtime type with the declared one.
		// A failed unification raises an internal error, which is rethrown as a trace naming the
		// child.
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t"),Reflection.getType(this.getChild_comment()))) { throw new common.exceptions.SilverInternalError("Unification failed."); } // End Child Type Creation
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'comment' of production 'silver:compiler:extension:doc:core:documentedInstanceBodyItem'", e); // Child Type Creation
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem"),Reflection.getType(this.getChild_item()))) { throw new common.exceptions.SilverInternalError("Unification failed."); } // End Child Type Creation
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'item' of production 'silver:compiler:extension:doc:core:documentedInstanceBodyItem'", e); // Child Type Creation
		}
		// The node's own type is the nonterminal it belongs to, regardless of the comment child.
		return new common.BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem");
	}

/**
 * Reflection hooks that rebuild this production from an AST or from positional arrays and report
 * its signature.
 */
public static final class Prodleton extends common.RTTIManager.Prodleton<PdocumentedInstanceBodyItem> {

	public Prodleton() {}

	@Override
	public PdocumentedInstanceBodyItem reify(final NAST origAST, final ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
	
		int locationIndex = 0;
	
		{
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem");
			// Rejects a request for any type that does not unify with InstanceBodyItem before
			// looking at the children.
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing "+resultType.toString()+", but found "+givenType.toString()+" production silver:compiler:extension:doc:core:documentedInstanceBodyItem AST.");
			}
		}
	
		// Exactly two children are required; for example, three child ASTs produce "expected 2
		// child(ren), but got 3."
		if(childASTs.length != 2) {
			throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:documentedInstanceBodyItem expected 2 child(ren), but got " + childASTs.length + ".");
		}
	
		final String[] expectedAnnotationNames = {"silver:core:location"};
		// Arrays.equals needs the same length and order, so the only accepted annotation list is
		// the single location name.
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:documentedInstanceBodyItem expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
	
		Object comment = null;
		try {
			// The comment is reified as a DocComment_t; an error is rethrown naming child
			// "comment", arity 2 and position 0.
			comment = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t"), childASTs[0]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:documentedInstanceBodyItem", "comment", 2, 0, e);
		}
	
		Object item = null;
		try {
			// The item is reified as an InstanceBodyItem; errors are reported as position 1 of 2.
			item = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem"), childASTs[1]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:documentedInstanceBodyItem", "item", 2, 1, e);
		}
	
		Object location = null;
		try {
			// Index 0 is present because the name check above accepted exactly one annotation, and
			// the assert ties both annotation arrays to the same length.
			location = Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:doc:core:documentedInstanceBodyItem", "silver:core:location", e);
		}
	
		return new PdocumentedInstanceBodyItem(comment, item, location);
	}

	@Override
	public PdocumentedInstanceBodyItem constructDirect(Object[] children, Object[] annos) {
		int counter = 0;
		Object comment = children[counter++];
		Object item = children[counter++];
	
		counter = 0;
		Object location = annos[counter++];
	
		return new PdocumentedInstanceBodyItem(comment, item, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:doc:core:documentedInstanceBodyItem";
	}

	@Override
	public common.RTTIManager.Nonterminalton<NInstanceBodyItem> getNonterminalton() {
		return NInstanceBodyItem.nonterminalton;
	}

	@Override
	public String getTypeUnparse() {
		// Human-readable signature: two children plus the InstanceBodyItem result, with the
		// location annotation left out.
		return "top::InstanceBodyItem ::= comment::DocComment_t item::InstanceBodyItem ";
	}

	@Override
	public int getChildCount() {
		return 2;
	}

	@Override
	public int getAnnoCount() {
		return 1;
	}

	public String[] getOccursInh() {
		// Exposes the occurs_inh table visible through the production class.
		return PdocumentedInstanceBodyItem.occurs_inh;
	}

	@Override
	public String[] getChildTypes() {
		return PdocumentedInstanceBodyItem.childTypes;
	}

	@Override
	public common.Lazy[][] getChildInheritedAttributes() {
		return PdocumentedInstanceBodyItem.childInheritedAttributes;
	}

}
	/**
	 * One shared Prodleton serves every instance through getProdleton.
	 */
	public static final RTTIManager.Prodleton<PdocumentedInstanceBodyItem> prodleton = new Prodleton();

	@Override
	public RTTIManager.Prodleton<PdocumentedInstanceBodyItem> getProdleton() {
		return prodleton;
	}

/**
 * Shared factory that builds the node from positional children and annotations.
 */
public static final common.NodeFactory<NInstanceBodyItem> factory = new Factory();

public static final class Factory extends common.NodeFactory<NInstanceBodyItem> {
	public Factory() {}
	@Override
	public final NInstanceBodyItem invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// Ignores the origin context and takes comment, item and location from fixed positions 0,
		// 1 and 0.
		return new PdocumentedInstanceBodyItem(children[0], children[1], annotations[0]);
	}

	@Override
	public final common.AppTypeRep getType() {
		// Curried type: a function of two positional arguments plus the named location argument,
		// applied in order to DocComment_t, InstanceBodyItem and Location, and returning
		// InstanceBodyItem.
		return new common.AppTypeRep(
  					new common.AppTypeRep(
  						new common.AppTypeRep(
	  						new common.AppTypeRep(
	  							new common.FunctionTypeRep(2, new String[]{"location"}), 
	  							new common.BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t")), 
	  						new common.BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem")), 
	  					new common.BaseTypeRep("silver:core:Location")), 
  					new common.BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem"));
	}

	@Override
	public final String toString() {
		return "silver:compiler:extension:doc:core:documentedInstanceBodyItem";
	}
}

	/**
	 * Installs every equation into the shared static tables and must run before any instance is
	 * evaluated. Collection attributes are created only when still null, so pieces added here join
	 * those that other code registers on the same slot.
	 */
	static void initProductionAttributeDefinitions() {
localAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_142_2_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem] = new common.Lazy() { // Production Attribute Definition
@Override
public final Object eval(final common.DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		// The parsed local runs parseComment on the raw comment token, using the config inherited
		// from the context; its inherited attributes are set by the equations that follow.
		return silver.compiler.extension.doc.core.PparseComment.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_InstanceBodyItem), context.childAsIsLazy(i_comment));
}
};
localInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_142_2_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_paramNames__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new common.Lazy() {
@Override
public final Object eval(final common.DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		// An instance body item supplies no parameter names, so paramNames is nothing.
		return new silver.core.Pnothing(false);
}
};
localInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_142_2_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new common.Lazy() {
@Override
public final Object eval(final common.DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		// Tags the parsed comment as belonging to an instance body item.
		return new common.StringCatter("instanceBodyItem");
}
};
localInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_142_2_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new common.Lazy() {
@Override
public final Object eval(final common.DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		// The doc config and doc environment pass unchanged from this node to the parsed comment.
		return context.inherited(Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_InstanceBodyItem);
}
};
localInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_142_2_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new common.Lazy() {
@Override
public final Object eval(final common.DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		return context.inherited(Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_InstanceBodyItem);
}
};
localInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_142_2_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new common.Lazy() {
@Override
public final Object eval(final common.DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		// Uses the comment token's own location as the parsed comment's offset.
		return ((silver.compiler.extension.doc.core.TDocComment_t)context.childAsIs(i_comment)).location;
}
};
localInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_142_2_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_indentBy__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new common.Lazy() {
@Override
public final Object eval(final common.DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		// The parsed comment is indented with ">".
		return new common.StringCatter(">");
}
};
// Creates the upDocConfig collection on first use so this production's piece can be added beside
// others.
if(synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_InstanceBodyItem] == null) {
	synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_InstanceBodyItem] = new silver.compiler.extension.doc.core.CAupDocConfig(Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_InstanceBodyItem);
}
((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_InstanceBodyItem]).addPiece(new common.Lazy() {
@Override
public final Object eval(final common.DecoratedNode context) {
	OriginContext originCtx = context.originCtx;
	// Contributes whatever config the parsed comment synthesizes.
	return context.localDecorated(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_142_2_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment);
}});
if(synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_InstanceBodyItem] == null) {
	synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_InstanceBodyItem] = new silver.compiler.extension.doc.core.CAdocErrors(Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_InstanceBodyItem);
}
((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_InstanceBodyItem]).addPiece(new common.Lazy() {
@Override
public final Object eval(final common.DecoratedNode context) {
	OriginContext originCtx = context.originCtx;
	// Adds the parsed comment's own errors to docErrors; the ambiguity warning is added as a
	// separate piece further down.
	return context.localDecorated(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_142_2_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment);
}});
localAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_154_2_realDclDocs__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem] = new common.Lazy() { // Production Attribute Definition
@Override
public final Object eval(final common.DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		// keep only the comment items that are not stubs
		return silver.core.Pfilter.invoke(new OriginContext(context.getNode(), null), new common.NodeFactory<Boolean>() {
			@Override
			public final Boolean invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Each element is decorated with this node as context and no inherited attributes,
				// and its stub flag is negated, so filter keeps only the non-stub items.
				return !((Boolean)((common.Decorable)common.Util.demandIndex(args, 0)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(Init.silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem));
			}
			@Override
			public final common.TypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:extension:doc:core:CommentItem")), new common.BaseTypeRep("Boolean")); }
			@Override
			public final String toString() { return "lambda at silver:compiler:extension:doc:core:TypeClassDcls.sv:154:45"; }
		}, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// The list comes from the forwarded item's docs, wrapped in a thunk so the forward
				// is consulted only when the filter runs.
				return context.forward().synthesized(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBodyItem);
			}
		}));
	}
};
localAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_155_2_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem] = new common.Lazy() { // Production Attribute Definition
@Override
public final Object eval(final common.DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		// True when the item already produced at least one real doc. For example, forwarded docs
		// holding only a stub filter to an empty list, giving length 0 and false; one real entry
		// gives length 1 and true.
		return new silver.core.Isilver_core_Eq_Integer().getMember_neq().invoke(new OriginContext(context.getNode(), null), new Object[] {
			new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// Reads realDclDocs through the local table, so the filtered list is computed
					// once and shared with the docs and warning equations.
					return ((common.NodeFactory<Integer>)(common.NodeFactory)new silver.core.Isilver_core_Length_List_a0().getMember_length()).invoke(new OriginContext(context.getNode(), null), new Object[] {
						context.localAsIsLazy(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_154_2_realDclDocs__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem)
					}, null);
				}
			}),
			0
		}, null);
}
};
// docs is set by a base value here rather than a piece, and the choice depends on isDoubleComment.
if(synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBodyItem] == null) {
	synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBodyItem] = new silver.compiler.extension.doc.core.CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBodyItem);
}
((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_InstanceBodyItem]).setBase(new common.Lazy() {
@Override
public final Object eval(final common.DecoratedNode context) {
	OriginContext originCtx = context.originCtx;
	// When the item has its own docs, this comment becomes a standalone item placed ahead of them;
	// for example, realDclDocs [d1] gives [standalone, d1].
	return (((Boolean)context.localAsIs(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_155_2_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem)).booleanValue()) ? new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
		new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return silver.core.Pcons.invoke(new OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The standalone item wraps the decorated parsed local, not the raw
						// comment token.
						return new silver.compiler.extension.doc.core.PstandaloneDclCommentItem(false, context.localDecoratedLazy(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_142_2_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem));
					}
				}), common.ConsCell.nil);
			}
		}),
		context.localAsIsLazy(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_154_2_realDclDocs__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem)
	}, null) : silver.core.Pcons.invoke(new OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
			// Otherwise the result is a one-element list with a declaration comment item. Its
			// name, unparse, grammar, location and parsed comment are each built lazily from the
			// forward or the item child.
			return new silver.compiler.extension.doc.core.PdclCommentItem(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// The name joins the inherited scope name, a dot and the forwarded docForName;
					// for example, scope "C" and name "m" give "C.m".
					return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
						context.contextInheritedLazy(Init.silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_InstanceBodyItem),
						new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
									new common.StringCatter("."),
									new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											return context.forward().synthesized(Init.silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_InstanceBodyItem);
										}
									})
								}, null);
							}
						})
					}, null);
				}
			}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// The displayed signature is the forwarded item's docUnparse.
					return context.forward().synthesized(Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_InstanceBodyItem);
				}
			}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// Grammar name is read as an inherited attribute of the forward tree, not of
					// this node.
					return context.forward().inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBodyItem);
				}
			}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// The location comes from the item child's term, so the doc points at the item
					// rather than at the comment.
					return ((silver.core.Alocation)silver.core.PgetTermThatWasDecorated.<silver.core.Alocation>invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_item))).getAnno_silver_core_location();
				}
			}), context.localDecoratedLazy(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_142_2_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem));
		}
	}), common.ConsCell.nil);
}});
// Second docErrors piece; the null check repeats so this piece is added whatever order the slots
// were first created in.
if(synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_InstanceBodyItem] == null) {
	synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_InstanceBodyItem] = new silver.compiler.extension.doc.core.CAdocErrors(Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_InstanceBodyItem);
}
((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_InstanceBodyItem]).addPiece(new common.Lazy() {
@Override
public final Object eval(final common.DecoratedNode context) {
	OriginContext originCtx = context.originCtx;
	// Only in the isDoubleComment case is a single warning emitted; otherwise the piece is the
	// empty list.
	return (((Boolean)context.localAsIs(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_155_2_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem)).booleanValue()) ? silver.core.Pcons.invoke(new OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
			return new silver.langutil.Pwrn(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// The warning is placed at the location of the term behind the parsed local.
					return ((silver.core.Alocation)silver.core.PgetTermThatWasDecorated.<silver.core.Alocation>invoke(new OriginContext(context.getNode(), null), context.localDecoratedLazy(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_142_2_parsed__ON__silver_compiler_extension_doc_core_documentedInstanceBodyItem))).getAnno_silver_core_location();
				}
			}), new common.StringCatter("Doc comment not immediately preceding InstanceBodyItem, so association is ambiguous. Treating as standalone comment. Mark with @@{- instead of @{- to silence this warning."));
		}
	}), common.ConsCell.nil) : common.ConsCell.nil;
}});

	}

}
