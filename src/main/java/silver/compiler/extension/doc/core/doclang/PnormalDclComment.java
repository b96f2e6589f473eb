/*
 * Represents one parsed doc comment: a leading InitialIgnore_t terminal, a DclCommentBlocks child
 * and a trailing FinalIgnore_t terminal, with a location annotation.
 * initProductionAttributeDefinitions fills static tables, shared by every instance, with lazy
 * equations that a DecoratedNode evaluates on demand. Locals pick the child's named blocks, sort
 * @param blocks by the parent's parameter order, check block placement and process config options.
 * The synthesized attributes errors, body, upDocConfig and doEmit read those locals. Every table
 * slot stays null until initProductionAttributeDefinitions runs, so it has to run before any
 * instance is decorated.
 */
package silver.compiler.extension.doc.core.doclang;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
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

import silver.compiler.extension.doc.core.CAupDocConfig;
import silver.compiler.extension.doc.core.PdoesExcludeFile;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pcons;
import silver.core.PfromMaybe;
import silver.core.Pfst;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pimplode;
import silver.core.Plookup;
import silver.core.PpositionOf;
import silver.core.Psnd;
import silver.core.PsortBy;
import silver.langutil.CAerrors;
import silver.langutil.NMessage;
import silver.langutil.Pwrn;

public final class PnormalDclComment extends NDclComment {

	/**
	 * Child slot numbers in constructor order: 0 is the leading ignore terminal, 1 the blocks
	 * nonterminal, 2 the trailing ignore terminal. getChild and getChildLazy switch on these same
	 * numbers, and equations pass i_blocks to reach the decorated blocks child.
	 */
	public static final int i__G_2 = 0;
	public static final int i_blocks = 1;
	public static final int i__G_0 = 2;
	/**
	 * Only slot 1 names a nonterminal type; the two terminal slots stay null because terminals are
	 * never decorated and take no attributes.
	 */
	public static final String[] childTypes = new String[] {null,"silver:compiler:extension:doc:core:doclang:DclCommentBlocks",null};
	
	/**
	 * These per-child tables have three rows, one per child, but only row 1 gets inner arrays in
	 * the static block, since the blocks child alone can receive inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
static {
	// Sized by DclCommentBlocks' own attribute counts, because the indices stored in these rows
	// are that nonterminal's attribute numbers, not DclComment's.
	childInheritedAttributes[1] = new Lazy[NDclCommentBlocks.num_inh_attrs];
	childTransInheritedAttributes[1] = new Lazy[NDclCommentBlocks.num_syn_attrs][];
	childTransDecSites[1] = new Lazy[NDclCommentBlocks.num_syn_attrs];
}
	/**
	 * One entry per child, each -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
	
	/**
	 * Each local equation below is stored under an Init index that is below this count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_normalDclComment;
	/**
	 * One name slot per local, returned by getNameOfLocalAttr.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * Indexed by DclComment's inherited attribute numbers and returned by
	 * getForwardInheritedAttributes.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NDclComment.num_inh_attrs];
	/**
	 * Indexed by DclComment's synthesized attribute numbers; one shared table serves every
	 * instance, and each equation receives the DecoratedNode it is computing for.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NDclComment.num_syn_attrs];
	
	/**
	 * The local tables are indexed by the local numbers from Init and are filled only through
	 * initProductionAttributeDefinitions.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Installs every equation for this production into the static tables. Each Lazy reads
	 * children, inherited attributes and other locals through its context argument, so nothing
	 * here is computed until a decorated node demands it. Locals are read with localAsIsLazy,
	 * which passes a deferred value along rather than forcing it at once.
	 */
	static void initProductionAttributeDefinitions() {
		/**
		 * Defined at:
		 * 	silver/compiler/extension/doc/core/doclang/DclComment.sv:82:4
		 */
		localAttributes[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_82_4_warningBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		// warningBlocks is the list of the child's otherBlocks whose name is "warning". The child
		// attribute is passed lazily, so the child's otherBlocks are only built if something needs
		// this local.
		return PgetBlocksNamed.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(PnormalDclComment.i_blocks, Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks), new StringCatter("warning"));
	}
};
		/**
		 * Defined at:
		 * 	silver/compiler/extension/doc/core/doclang/DclComment.sv:83:4
		 */
		localAttributes[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_83_4_prodAttrBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		// prodAttrBlocks is selected the same way, with the name "prodAttr".
		return PgetBlocksNamed.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(PnormalDclComment.i_blocks, Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks), new StringCatter("prodAttr"));
	}
};
		/**
		 * Defined at:
		 * 	silver/compiler/extension/doc/core/doclang/DclComment.sv:84:4
		 */
		localAttributes[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_84_4_returnBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		// returnBlocks is selected with the name "return"; errs counts this list to catch
		// duplicates and misplaced @return blocks.
		return PgetBlocksNamed.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(PnormalDclComment.i_blocks, Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks), new StringCatter("return"));
	}
};
		/**
		 * Defined at:
		 * 	silver/compiler/extension/doc/core/doclang/DclComment.sv:85:4
		 */
		localAttributes[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_85_4_forwardBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		// forwardBlocks is selected with the name "forward"; like returnBlocks, it is checked for
		// a count above one and for the kind of declaration.
		return PgetBlocksNamed.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(PnormalDclComment.i_blocks, Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks), new StringCatter("forward"));
	}
};
		/**
		 * Defined at:
		 * 	silver/compiler/extension/doc/core/doclang/DclComment.sv:86:4
		 */
		localAttributes[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_86_4_normalBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		// normalBlocks is selected with the name "normal"; it is placed last in body.
		return PgetBlocksNamed.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(PnormalDclComment.i_blocks, Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks), new StringCatter("normal"));
	}
};
		/**
		 * Defined at:
		 * 	silver/compiler/extension/doc/core/doclang/DclComment.sv:88:4
		 */
		localAttributes[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_88_4_paramNamesOrEmpty__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		// Turns the inherited Maybe of parameter names into a plain list, with nil when the parent
		// supplies none. This gives the sort and the arity check a list to work with, but it loses
		// the difference between "no names" and "empty names", which the @param placement check
		// recovers by reading the raw inherited value.
		return Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), ConsCell.nil, context.contextInheritedLazy(Init.silver_compiler_extension_doc_core_doclang_paramNames__ON__silver_compiler_extension_doc_core_doclang_DclComment)));
	}
};
		/**
		 * Defined at:
		 * 	silver/compiler/extension/doc/core/doclang/DclComment.sv:90:4
		 */
		// Param blocks sorted by the position of their name among the parameter names.
		localAttributes[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_90_4_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		// Sorts the child's (name, text) param pairs by where each name sits in paramNamesOrEmpty,
		// then maps snd to keep only the text. Example: names [x, y] and blocks [("y", d1), ("x",
		// d2)] give positions 1 and 0, so the sorted pairs are ("x", d2), ("y", d1) and the result
		// is [d2, d1].
		return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {Psnd.factory, new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return PsortBy.invoke(new OriginContext(context.getNode(), null), new NodeFactory<Boolean>() {
@Override
public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
// The comparator passed to sortBy: it returns lt on the positions of the two pairs' first
// components, so names listed earlier sort first.
return (Boolean) new Isilver_core_Ord_Integer().getMember_lt().invoke(originCtx, new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return PpositionOf.invoke(originCtx, new Isilver_core_Eq_String(), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// Each argument is a bare Pair and has to be decorated before its fst can be read; it is decorated
// against this node's context with no inherited attributes supplied.
return ((Decorable) Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
}
}), context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_88_4_paramNamesOrEmpty__ON__silver_compiler_extension_doc_core_doclang_normalDclComment));
}
}), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return PpositionOf.invoke(originCtx, new Isilver_core_Eq_String(), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return ((Decorable) Util.demandIndex(args, 1)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
}
}), context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_88_4_paramNamesOrEmpty__ON__silver_compiler_extension_doc_core_doclang_normalDclComment));
}
})}, null);
}

@Override
public final TypeRep getType() {
// Describes the comparator for reflection as a function from two Pair String String values to
// Boolean.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String"))), new BaseTypeRep("Boolean"));
}

@Override
public final String toString() {
// Label shown when this function value is printed, for example in a trace.
return "lambda at silver:compiler:extension:doc:core:doclang:DclComment.sv:92:13";
}
}, context.childDecoratedSynthesizedLazy(PnormalDclComment.i_blocks, Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks));
}
})}, null);
	}
};
		/**
		 * Defined at:
		 * 	silver/compiler/extension/doc/core/doclang/DclComment.sv:96:4
		 */
		// Messages for misplaced or inconsistent blocks, plus the config processing messages.
		localAttributes[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_96_4_errs__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		// Builds the list of message strings by appending, in a fixed order: the arity or
		// parameter check, duplicate forward, duplicate return, @return, @forward and @prodattr
		// placement, @param placement, and finally the config messages from confResult. The order
		// of the checks is the order of the resulting warnings.
		return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// Reports an arity mismatch only when the number of @param blocks differs from the number of names
// and is not zero. Example: names [a, b] with one @param gives 1≠2 and 1≠0, so the message is
// produced. Zero @param blocks are never reported here.
return ((Boolean) new Isilver_core_Eq_Integer().getMember_neq().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_90_4_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)}, null);
}
}), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_88_4_paramNamesOrEmpty__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)}, null);
}
})}, null)).booleanValue() && ((Boolean) new Isilver_core_Eq_Integer().getMember_neq().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_90_4_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)}, null);
}
}), Integer.valueOf(0)}, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new StringCatter("Arity doesn't match in doc-comment"), ConsCell.nil) : PcheckParams.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_88_4_paramNamesOrEmpty__ON__silver_compiler_extension_doc_core_doclang_normalDclComment), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {Pfst.factory, context.childDecoratedSynthesizedLazy(PnormalDclComment.i_blocks, Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks)}, null);
}
}));
}
}), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// More than one forward block gives one message, whatever the count; a count of one or zero adds
// nothing.
return ((Boolean) new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_85_4_forwardBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)}, null);
}
}), Integer.valueOf(1)}, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new StringCatter("More than one forward block in doc-comment"), ConsCell.nil) : ConsCell.nil;
}
}), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// The same rule as for forward blocks, applied to return blocks.
return ((Boolean) new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_84_4_returnBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)}, null);
}
}), Integer.valueOf(1)}, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new StringCatter("More than one return block in doc-comment"), ConsCell.nil) : ConsCell.nil;
}
}), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// Any @return block on a declaration whose inherited isForWhat is not exactly "function" is
// flagged.
return ((Boolean) new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_84_4_returnBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)}, null);
}
}), Integer.valueOf(0)}, null)).booleanValue() && ((Boolean) new Isilver_core_Eq_String().getMember_neq().invoke(new OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment), new StringCatter("function")}, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new StringCatter("@return in non-function doc-comment"), ConsCell.nil) : ConsCell.nil;
}
}), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// Any @forward block is flagged unless isForWhat is exactly "production".
return ((Boolean) new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_85_4_forwardBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)}, null);
}
}), Integer.valueOf(0)}, null)).booleanValue() && ((Boolean) new Isilver_core_Eq_String().getMember_neq().invoke(new OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment), new StringCatter("production")}, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new StringCatter("@forward in non-production doc-comment"), ConsCell.nil) : ConsCell.nil;
}
}), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// @prodattr blocks are allowed when isForWhat is either "function" or "production", and are
// flagged for anything else.
return ((Boolean) new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_83_4_prodAttrBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)}, null);
}
}), Integer.valueOf(0)}, null)).booleanValue() && !((Boolean) new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment), new StringCatter("function")}, null)).booleanValue() && !((Boolean) new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment), new StringCatter("production")}, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new StringCatter("@prodattr in non function-or-production doc comment"), ConsCell.nil) : ConsCell.nil;
}
}), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// Reads the raw inherited paramNames and not the OrEmpty local, so that an absent list can be told
// apart from an empty one. With paramNames absent and one @param block, the arity check also fires
// (1≠0 and 1≠0), so both messages are produced. With paramNames present but empty, only the arity
// message appears.
return ((Boolean) new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_90_4_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)}, null);
}
}), Integer.valueOf(0)}, null)).booleanValue() && !((Boolean) ((Decorable) context.inherited(Init.silver_compiler_extension_doc_core_doclang_paramNames__ON__silver_compiler_extension_doc_core_doclang_DclComment)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new StringCatter("@param does not belong in this doc comment"), ConsCell.nil) : ConsCell.nil;
}
}), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// The first component of confResult holds the messages from processing config options and is
// appended last.
return context.localDecorated(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_120_4_confResult__ON__silver_compiler_extension_doc_core_doclang_normalDclComment).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
}
})}, null);
}
})}, null);
}
})}, null);
}
})}, null);
}
})}, null);
}
})}, null);
}
})}, null);
	}
};
		{
		// Reuses the errors collection already in the shared slot and creates it only while the
		// slot is still null. Because of this, the base and piece added here join any
		// contributions already registered instead of replacing them.
		final CollectionAttribute col = 
		(CollectionAttribute)(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment] == null ? (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment)) : synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment]);
// The base of the collection turns every errs string into a warning, not an error, so doc-comment
// problems are reported without failing on their own.
col.setBase(new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<NMessage>() {
		@Override
		public final NMessage invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
			// Each warning is placed at the inherited offsetLocation, not at this node's own
			// location annotation. The message string is read lazily from the lambda's single
			// argument.
			return new Pwrn(originCtx.makeNewConstructionOrigin(true), false,
context.contextInheritedLazy(Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclComment),
new Thunk(
	new Thunk.Evaluable<Object>() {
		@Override
		public final Object eval() {
			return Util.demandIndex(args, 0);
		}
	}));
		}
		
		@Override
		public final TypeRep getType() {
			// Describes the wrapping lambda for reflection as a function from String to Message.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:langutil:Message"));
		}
		
		@Override
		public final String toString() {
			// Label shown when this lambda is printed.
			return "lambda at silver:compiler:extension:doc:core:doclang:DclComment.sv:108:23";
		}
	}
, context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_96_4_errs__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)}, null);
}
});
// Adds the blocks child's own errors to the collection, after the base.
col.addPiece(new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
return context.childDecorated(PnormalDclComment.i_blocks).synthesized(Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks);
}
});
		}
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		// Joins the text of all blocks with a blank line between them, in a fixed order: warnings,
		// sorted params, prodAttr, return, forward, normal. Example: one warning "W" and one
		// normal "N" give "W\n\nN".
		return Pimplode.invoke(new OriginContext(context.getNode(), null), new StringCatter("\n\n"), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_82_4_warningBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_90_4_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_83_4_prodAttrBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_84_4_returnBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_85_4_forwardBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment), context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_86_4_normalBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)}, null);
}
})}, null);
}
})}, null);
}
})}, null);
}
})}, null);
}
}));
	}
};
		/**
		 * Defined at:
		 * 	silver/compiler/extension/doc/core/doclang/DclComment.sv:120:4
		 */
		localAttributes[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_120_4_confResult__ON__silver_compiler_extension_doc_core_doclang_normalDclComment] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		// Processes the child's configArgs, starting from two empty lists. The result is a Pair:
		// fst holds the messages read by errs, and snd holds the config contribution read by
		// upDocConfig.
		return PprocessConfigOptions.invoke(new OriginContext(context.getNode(), null), ConsCell.nil, context.childDecoratedSynthesizedLazy(PnormalDclComment.i_blocks, Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks), ConsCell.nil);
	}
};
		{
		// Uses the same reuse-or-create step as the errors collection, so a contribution
		// registered elsewhere is kept.
		final CollectionAttribute col = 
		(CollectionAttribute)(synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] == null ? (synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new CAupDocConfig(Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment)) : synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment]);
col.setBase(new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
OriginContext originCtx = context.originCtx;
// The base of upDocConfig is the second component of the single shared confResult, so config
// options are processed once for both messages and config.
return context.localDecorated(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_120_4_confResult__ON__silver_compiler_extension_doc_core_doclang_normalDclComment).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
}
});
		}
		// Emitted when there is any block, the file is not excluded and the "hide" option is not on.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		// There must be at least one block: the child's otherBlocks count plus the sorted param
		// count must not be zero. Because Java's && short-circuits, the exclusion check and the
		// "hide" lookup only run when there is a block. Example: zero otherBlocks and zero params
		// give 0, so nothing is emitted.
		return (Boolean) new Isilver_core_Eq_Integer().getMember_neq().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return ((Integer) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PnormalDclComment.i_blocks, Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks)}, null)).intValue() + ((Integer) ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_90_4_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_normalDclComment)}, null)).intValue();
}
}), Integer.valueOf(0)}, null) && !PdoesExcludeFile.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment)) && !(Boolean) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), Boolean.valueOf(false), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// Looks up the "hide" key in the child's configArgs and, when it is missing, falls back to a
// keyword value "off". That value is decorated and its asBool is read; the outer fromMaybe then
// turns a missing boolean into false, so the comment is not hidden.
return ((Decorable) Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return new PkwdValue(false, new Thunk(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// The fallback keyword token gets a bogus location because it never came from the input.
return new TConfigValueKeyword_t(new StringCatter("off"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
// The fallback value is annotated with this comment's own location, taken from the term that was
// decorated.
return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
}
}));
}
}), new Thunk<>(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
return Plookup.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Eq_String(), new StringCatter("hide"), context.childDecoratedSynthesizedLazy(PnormalDclComment.i_blocks, Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlocks));
}
})))).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(Init.silver_compiler_extension_doc_core_doclang_asBool__ON__silver_compiler_extension_doc_core_doclang_ConfigValue);
}
})));
	}
};
	
	}
	
	/**
	 * Passes the location to the superclass. The three children are stored exactly as given,
	 * possibly as thunks, and are only forced on first access.
	 */
	public PnormalDclComment(final NOriginInfo origin, final boolean isUniqueInvocation, final Object initialIgnore, final Object blocks, final Object finalIgnore, final Object location) {
		super(isUniqueInvocation, location);
		this.initialIgnore = initialIgnore;
		this.blocks = blocks;
		this.finalIgnore = finalIgnore;
		
	}
	/**
	 * The overloads default isUniqueInvocation to false and origin to null.
	 */
	public PnormalDclComment(final NOriginInfo origin, final Object initialIgnore, final Object blocks, final Object finalIgnore, final Object location) {
		this(origin, false, initialIgnore, blocks, finalIgnore, location);
	}
	public PnormalDclComment(final boolean isUniqueInvocation, final Object initialIgnore, final Object blocks, final Object finalIgnore, final Object location) {
		this(null, isUniqueInvocation, initialIgnore, blocks, finalIgnore, location);
	}
	public PnormalDclComment(final Object initialIgnore, final Object blocks, final Object finalIgnore, final Object location) {
		this(null, initialIgnore, blocks, finalIgnore, location);
	}
	
	private Object initialIgnore;
	/**
	 * Forces the stored child and writes the forced value back, so later calls skip evaluation.
	 * The cast throws if the child is not an InitialIgnore_t.
	 */
	public final TInitialIgnore_t getChild__G_2() {
		TInitialIgnore_t forward__G_2 = (TInitialIgnore_t) Util.demand(this.initialIgnore);
		this.initialIgnore = forward__G_2;
		return forward__G_2;
	}

	private Object blocks;
	/**
	 * Forces and caches the blocks child in the same way; the decoration machinery reaches it
	 * through getChild(1).
	 */
	public final NDclCommentBlocks getChild_blocks() {
		NDclCommentBlocks forward_blocks = (NDclCommentBlocks) Util.demand(this.blocks);
		this.blocks = forward_blocks;
		return forward_blocks;
	}

	private Object finalIgnore;
	/**
	 * Forces and caches the trailing terminal in the same way.
	 */
	public final TFinalIgnore_t getChild__G_0() {
		TFinalIgnore_t forward__G_0 = (TFinalIgnore_t) Util.demand(this.finalIgnore);
		this.finalIgnore = forward__G_0;
		return forward__G_0;
	}

	@Override
	public Object getChild(final int i) {
		switch(i) {
		case 0: return getChild__G_2();
		case 1: return getChild_blocks();
		case 2: return getChild__G_0();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
		case 0: return this.initialIgnore;
		case 1: return this.blocks;
		case 2: return this.finalIgnore;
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
		return 3;
	}

	@Override
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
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
		// Rebuilds the node with the terminals and location as stored and the blocks child
		// undecorated through the context.
		return new PnormalDclComment(this.initialIgnore, context.childUndecoratedLazy(i_blocks), this.finalIgnore, this.anno_silver_core_location);
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:doc:core:doclang:normalDclComment erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}

	@Override
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}

	@Override
	public Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}

	@Override
	public boolean getLocalIsForward(final int i) {
		return localIsForward[i];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:doc:core:doclang:normalDclComment";
	}

	@Override
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:InitialIgnore_t"), Reflection.getType(this.getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '" + "_G_2" + "' of production 'silver:compiler:extension:doc:core:doclang:normalDclComment'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlocks"), Reflection.getType(this.getChild_blocks()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '" + "blocks" + "' of production 'silver:compiler:extension:doc:core:doclang:normalDclComment'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:FinalIgnore_t"), Reflection.getType(this.getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '" + "_G_0" + "' of production 'silver:compiler:extension:doc:core:doclang:normalDclComment'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment");
	}

	/**
	 * Builds the node positionally from children[0..2] and annotations[0], which must hold the
	 * location.
	 */
	public static final class Factory extends NodeFactory<NDclComment> {
		@Override
		public final NDclComment invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PnormalDclComment(
					children[0],
					children[1],
					children[2],
					annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Describes the factory as a function of three positional children plus a named
			// location argument, returning a DclComment.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:InitialIgnore_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlocks")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:FinalIgnore_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:doc:core:doclang:normalDclComment";
		}

	}
	public static final NodeFactory<NDclComment> factory = new Factory();
	
	/**
	 * Rebuilds this production from a reflected AST for runtime type information.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PnormalDclComment> {
		@Override
		public PnormalDclComment reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The annotation name and AST arrays must pair up one to one.
			assert annotationNames.length == annotationASTs.length;
			int annoIndex = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment");
			// The requested result type must unify with DclComment before any child is rebuilt.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:normalDclComment AST.");
			}

			// Exactly three child ASTs are accepted; any other count throws at once.
			if (childASTs.length != 3) {
				throw new SilverError("Production " + "silver:compiler:extension:doc:core:doclang:normalDclComment" + " expected " + 3 + " child(ren), but got " + childASTs.length + ".");
			}

			// The annotation names must equal exactly the single location name, in count and
			// order, or reify throws.
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production " + "silver:compiler:extension:doc:core:doclang:normalDclComment" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			// Each child is rebuilt with its declared type. A failure is rethrown naming the
			// production, the child, the child count 3 and the child's index.
			Object initialIgnore = null;
			try {
				initialIgnore = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:InitialIgnore_t"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:normalDclComment", "_G_2", 3, 0, e);
			}

			Object blocks = null;
			try {
				blocks = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlocks"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:normalDclComment", "blocks", 3, 1, e);
			}

			Object finalIgnore = null;
			try {
				finalIgnore = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:FinalIgnore_t"), childASTs[2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:normalDclComment", "_G_0", 3, 2, e);
			}

			Object location = null;
			try {
				// The location is rebuilt last from annotationASTs[0], and a failure names the
				// annotation.
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:normalDclComment", "silver:core:location", e);
			}

			return new PnormalDclComment(initialIgnore, blocks, finalIgnore, location);
		}

		@Override
		public PnormalDclComment constructDirect(final Object[] children, final Object[] annotations) {
			int i = 0;
			Object initialIgnore = children[i++];
			Object blocks = children[i++];
			Object finalIgnore = children[i++];

			i = 0;
			Object location = annotations[i++];

			return new PnormalDclComment(initialIgnore, blocks, finalIgnore, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:doc:core:doclang:normalDclComment";
		}

		@Override
		public RTTIManager.Nonterminalton<NDclComment> getNonterminalton() {
			return NDclComment.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Signature text used when describing this production.
			return "top::DclComment ::= InitialIgnore_t blocks::DclCommentBlocks FinalIgnore_t ";
		}

		@Override
		public int getChildCount() {
			return 3;
		}

		@Override
		public int getAnnoCount() {
			return 1;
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
	public RTTIManager.Prodleton<PnormalDclComment> getProdleton() {
		return prodleton;
	}
	/**
	 * Single shared Prodleton returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PnormalDclComment> prodleton = new Prodleton();
}
