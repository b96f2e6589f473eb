/*
 * Gives the reflection AST nonterminals (AST, ASTs, NamedAST, NamedASTs) pretty-printing
 * attributes: a single document "pp" on AST and NamedAST, and a list of documents "pps" on ASTs
 * and NamedASTs. Class loading reserves one slot index per attribute in the core per-nonterminal
 * counters. init() writes the attribute names into the occurs tables and installs one lazy
 * equation per production into that slot. postInit() registers the same name/slot pairs with the
 * runtime type manager. Each of the three public phases first runs the same phase of the packages
 * it depends on, and a boolean flag makes each phase run at most once.
 */
package silver.langutil.reflect;

import common.DecoratedNode;
import common.StringCatter;
import common.TopNode;
import common.Util;

import silver.core.NMaybe;

public class Init {

/**
 * Set before any dependency is called, so re-entering this phase through a dependency cycle
 * returns immediately instead of recursing.
 */
private static boolean preInit = false;
private static boolean init = false;
private static boolean postInit = false;

/**
 * Runs static setup for core, pretty-printing, langutil and reflection utilities; the trailing
 * self-call returns at once because preInit is already true.
 */
public static void initAllStatics() {
  if (preInit) return;
  preInit = true;
  silver.core.Init.initAllStatics();
  silver.langutil.pp.Init.initAllStatics();
  silver.langutil.Init.initAllStatics();
  silver.reflect.util.Init.initAllStatics();
  initAllStatics();
}

/**
 * Order matters: attribute names are written into the occurs tables first, then dependencies
 * initialize, and only then are this package's equations installed. By then the core production
 * classes are set up and their synthesizedAttributes arrays can be indexed.
 */
public static void init() {
  if (init) return;
  init = true;
  setupInheritedAttributes();
  silver.core.Init.init();
  silver.langutil.pp.Init.init();
  silver.langutil.Init.init();
  silver.reflect.util.Init.init();
  init();
  initProductionAttributeDefinitions();
}

/**
 * Runs dependencies' post-init before registering, so core nonterminals are known to the runtime
 * when the occurs entries below are added.
 */
public static void postInit() {
  if (postInit) return;
  postInit = true;
  silver.core.Init.postInit();
  silver.langutil.pp.Init.postInit();
  silver.langutil.Init.postInit();
  silver.reflect.util.Init.postInit();
  postInit();
  
  
  
  
  
  // Each entry pairs a nonterminal name, an attribute name and the slot index reserved for it; the
  // indices must match those used in setupInheritedAttributes and in the equations.
  common.RTTIManager.registerOccurs("silver:core:AST", "silver:langutil:pp", silver_langutil_pp__ON__silver_core_AST);
  common.RTTIManager.registerOccurs("silver:core:ASTs", "silver:langutil:pps", silver_langutil_pps__ON__silver_core_ASTs);
  common.RTTIManager.registerOccurs("silver:core:NamedASTs", "silver:langutil:pps", silver_langutil_pps__ON__silver_core_NamedASTs);
  common.RTTIManager.registerOccurs("silver:core:NamedAST", "silver:langutil:pp", silver_langutil_pp__ON__silver_core_NamedAST);
  
  
}

/**
 * Records the full attribute name at its slot in each nonterminal's synthesized-attribute name
 * table, keyed by the same indices the equations use.
 */
private static void setupInheritedAttributes() {
  silver.core.NAST.occurs_syn[silver_langutil_pp__ON__silver_core_AST] = "silver:langutil:pp";
  silver.core.NASTs.occurs_syn[silver_langutil_pps__ON__silver_core_ASTs] = "silver:langutil:pps";
  silver.core.NNamedASTs.occurs_syn[silver_langutil_pps__ON__silver_core_NamedASTs] = "silver:langutil:pps";
  silver.core.NNamedAST.occurs_syn[silver_langutil_pp__ON__silver_core_NamedAST] = "silver:langutil:pp";
}

/**
 * Every equation is a Lazy evaluated against the decorated node, and every sub-document is wrapped
 * in a Thunk. A child's pp or pps is therefore only computed when the surrounding document is
 * actually rendered.
 */
private static void initProductionAttributeDefinitions() {
  // A nonterminal node prints as its name (child 0) followed by a parenthesised, comma-separated
  // list: the pps of the positional children (child 1) appended to the pps of the named children
  // (child 2) through the list Semigroup append. For name foo, one child 1 and one named x = 2,
  // the result is foo(1, x=2); with no children it is foo().
  silver.core.PnonterminalAST.synthesizedAttributes[silver_langutil_pp__ON__silver_core_AST] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
    return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(false, context.childAsIsLazy(0)); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.langutil.pp.Pparens.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.langutil.pp.PppImplode.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(false, new StringCatter(", ")); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((common.NodeFactory)Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.<Object>childDecoratedSynthesizedLazy(1, silver_langutil_pps__ON__silver_core_ASTs), context.<Object>childDecoratedSynthesizedLazy(2, silver_langutil_pps__ON__silver_core_NamedASTs)}, null); }})); }})); }}));
  }};
  
  // A terminal node prints as terminal(<name>, "<escaped lexeme>", <location>). Child 0 is used as
  // is, child 1 goes through escapeString so quotes and control characters stay inside the quotes,
  // and child 2 is shown through the Location unparse attribute from langutil. For a terminal Id
  // with lexeme a"b this gives terminal(Id, "a\"b", followed by the location text and a closing
  // paren.
  silver.core.PterminalAST.synthesizedAttributes[silver_langutil_pp__ON__silver_core_AST] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
    return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(false, new StringCatter("terminal(")); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(false, context.childAsIsLazy(0)); }})}, null); }})); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(false, new StringCatter(", \"")); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.PescapeString.invoke(new common.OriginContext(context.getNode(), null), context.<Object>childAsIsLazy(1)); }})); }})}, null); }})); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(false, new StringCatter("\", ")); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(false, context.<Object>childDecoratedSynthesizedLazy(2, silver.langutil.Init.silver_langutil_unparse__ON__silver_core_Location)); }})}, null); }})); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(false, new StringCatter(")")); }})); }})); }}));
  }};
  
  // A list node prints the pps of its single ASTs child joined by ", " inside brackets: two
  // integer elements 1 and 2 give [1, 2], an empty list gives [].
  silver.core.PlistAST.synthesizedAttributes[silver_langutil_pp__ON__silver_core_AST] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
    return silver.langutil.pp.Pbrackets.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.langutil.pp.PppImplode.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(false, new StringCatter(", ")); }}), context.<Object>childDecoratedSynthesizedLazy(0, silver_langutil_pps__ON__silver_core_ASTs)); }}));
  }};
  
  // Escapes the string before wrapping it in double quotes, so the printed form reads back as a
  // string literal; the string hi"there prints as "hi\"there".
  silver.core.PstringAST.synthesizedAttributes[silver_langutil_pp__ON__silver_core_AST] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
    return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(false, new StringCatter("\"")); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.core.PescapeString.invoke(new common.OriginContext(context.getNode(), null), context.<Object>childAsIsLazy(0)); }})); }})}, null); }})); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(false, new StringCatter("\"")); }}));
  }};
  
  // Integers, floats and booleans print as their ConvertiblePrim toString text with no decoration,
  // e.g. 42, 3.5 or true.
  silver.core.PintegerAST.synthesizedAttributes[silver_langutil_pp__ON__silver_core_AST] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
    return new silver.langutil.pp.Ptext(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.<Object>childAsIsLazy(0)}, null); }}));
  }};
  
  silver.core.PfloatAST.synthesizedAttributes[silver_langutil_pp__ON__silver_core_AST] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
    return new silver.langutil.pp.Ptext(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_ConvertiblePrim_Float().getMember_toString().invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.<Object>childAsIsLazy(0)}, null); }}));
  }};
  
  silver.core.PbooleanAST.synthesizedAttributes[silver_langutil_pp__ON__silver_core_AST] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
    return new silver.langutil.pp.Ptext(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_ConvertiblePrim_Boolean().getMember_toString().invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.<Object>childAsIsLazy(0)}, null); }}));
  }};
  
  // Prints the native value in angle brackets, followed by its reflected type name when one is known
  silver.core.PanyAST.synthesizedAttributes[silver_langutil_pp__ON__silver_core_AST] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
    // The Maybe returned by reflectTypeName for the native value in child 0 is decorated and
    // matched on its production.
    common.OriginContext originCtx = context.originCtx;
    // The loop tries the just and nothing cases on the current node; if neither matches, it moves
    // to the node's forward and tries again. It ends in the pattern-match error only when a node
    // with no forward is reached.
    return new common.Thunk<silver.langutil.pp.NDocument>(new common.Thunk.Evaluable<silver.langutil.pp.NDocument>() { public final silver.langutil.pp.NDocument eval() { final common.Thunk<NMaybe> matchExpr = new common.Thunk<NMaybe>(new common.Thunk.Evaluable<NMaybe>() { public final NMaybe eval() { return silver.reflect.util.PreflectTypeName.invoke(new common.OriginContext(context.getNode(), null), context.<Object>childAsIsLazy(0)); }}); return (silver.langutil.pp.NDocument)new common.Thunk<silver.langutil.pp.NDocument>(new common.Thunk.Evaluable<silver.langutil.pp.NDocument>() { public final silver.langutil.pp.NDocument eval() { final common.Thunk<silver.langutil.pp.NDocument> matchFail = new common.Thunk<silver.langutil.pp.NDocument>(new common.Thunk.Evaluable<silver.langutil.pp.NDocument>() { public final silver.langutil.pp.NDocument eval() { return (silver.langutil.pp.NDocument)Util.<silver.langutil.pp.NDocument>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:langutil:reflect AST.sv:55:4\n"))); }}); return new common.PatternLazy<common.DecoratedNode, silver.langutil.pp.NDocument>() { public final silver.langutil.pp.NDocument eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) { while (true) { final common.DecoratedNode scrutinee = scrutineeIter; final common.Node scrutineeNode = scrutinee.getNode();
      // With a known type name n the document is <value :: n>, the value shown via nativeToString;
      // a value printed as xyz whose type name is T gives <xyz :: T>.
      if (scrutineeNode instanceof silver.core.Pjust) {
        final common.Thunk<StringCatter> n = new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return (StringCatter)scrutinee.childAsIs(0); }});
        return (silver.langutil.pp.NDocument)(new common.Thunk<silver.langutil.pp.NDocument>(new common.Thunk.Evaluable<silver.langutil.pp.NDocument>() { public final silver.langutil.pp.NDocument eval() { new common.Thunk<silver.langutil.pp.NDocument>(new common.Thunk.Evaluable<silver.langutil.pp.NDocument>() { public final silver.langutil.pp.NDocument eval() { return (silver.langutil.pp.NDocument)matchFail.eval(); }}); return (silver.langutil.pp.NDocument)(new common.Thunk<silver.langutil.pp.NDocument>(new common.Thunk.Evaluable<silver.langutil.pp.NDocument>() { public final silver.langutil.pp.NDocument eval() { final common.Thunk<StringCatter> nAlias = new common.Thunk<StringCatter>(new common.Thunk.Evaluable<StringCatter>() { public final StringCatter eval() { return (StringCatter)n.eval(); }}); return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(false, new StringCatter("<")); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.reflect.util.PnativeToString.invoke(new common.OriginContext(context.getNode(), null), context.<Object>childAsIsLazy(0)); }})); }})}, null); }})); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(false, new StringCatter(" :: ")); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(false, nAlias); }})}, null); }})); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(false, new StringCatter(">")); }})); }})); }})).eval(); }})).eval();
      }
      // Without a type name only the value is shown, as <xyz>.
      if (scrutineeNode instanceof silver.core.Pnothing) {
        return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(false, new StringCatter("<")); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return silver.reflect.util.PnativeToString.invoke(new common.OriginContext(context.getNode(), null), context.<Object>childAsIsLazy(0)); }})); }})}, null); }})); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(false, new StringCatter(">")); }}));
      }
      // Only reached when the scrutinee is neither just nor nothing and cannot forward further;
      // matchFail raises the error naming the source pattern location.
      if (!scrutineeIter.getNode().hasForward()) return (silver.langutil.pp.NDocument)(matchFail.eval());
      // Forwarding lets a production that forwards to just or nothing still be matched by the
      // cases above.
      scrutineeIter = scrutineeIter.forward();
    }
    }}.eval(context, ((NMaybe)matchExpr.eval()).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null)); }}).eval(); }}).eval();
  }};
  
  // Builds the ASTs pps list element by element: the head's pp consed onto the tail's pps. A list
  // of nodes 1 and 2 yields the documents [1, 2] in the same order, ending at the nil case below.
  silver.core.PconsAST.synthesizedAttributes[silver_langutil_pps__ON__silver_core_ASTs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
    return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), context.<Object>childDecoratedSynthesizedLazy(0, silver_langutil_pp__ON__silver_core_AST), context.<common.ConsCell>childDecoratedSynthesizedLazy(1, silver_langutil_pps__ON__silver_core_ASTs));
  }};
  
  // The empty sequence contributes the empty list, which is what makes listAST and nonterminalAST
  // print nothing between their delimiters.
  silver.core.PnilAST.synthesizedAttributes[silver_langutil_pps__ON__silver_core_ASTs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
    return common.ConsCell.nil;
  }};
  
  // Same cons scheme for named children: each element's pp (name=value) is prepended to the rest,
  // preserving source order.
  silver.core.PconsNamedAST.synthesizedAttributes[silver_langutil_pps__ON__silver_core_NamedASTs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
    return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), context.<Object>childDecoratedSynthesizedLazy(0, silver_langutil_pp__ON__silver_core_NamedAST), context.<common.ConsCell>childDecoratedSynthesizedLazy(1, silver_langutil_pps__ON__silver_core_NamedASTs));
  }};
  
  silver.core.PnilNamedAST.synthesizedAttributes[silver_langutil_pps__ON__silver_core_NamedASTs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
    return common.ConsCell.nil;
  }};
  
  // A named child prints as its name, an equals sign with no spaces, then the pp of its AST value
  // (child 1), e.g. x=2 or label="a".
  silver.core.PnamedAST.synthesizedAttributes[silver_langutil_pp__ON__silver_core_NamedAST] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
    common.OriginContext originCtx = context.originCtx;
    return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(false, context.<Object>childAsIsLazy(0)); }})}, null); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Pcat(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Ptext(false, new StringCatter("=")); }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.<Object>childDecoratedSynthesizedLazy(1, silver_langutil_pp__ON__silver_core_AST)}, null); }})); }}));
  }};
  }

  /**
   * Reserved at class load by post-incrementing the core counter, so each attribute on a
   * nonterminal gets a distinct slot: if count_syn__ON__AST was 3, this field becomes 3 and the
   * counter 4. These initializers run before any static method of this class, so the slots exist
   * before init() indexes the arrays with them.
   */
  public static final int silver_langutil_pp__ON__silver_core_AST = silver.core.Init.count_syn__ON__AST++;
  public static final int silver_langutil_pps__ON__silver_core_ASTs = silver.core.Init.count_syn__ON__ASTs++;
  public static final int silver_langutil_pps__ON__silver_core_NamedASTs = silver.core.Init.count_syn__ON__NamedASTs++;
  public static final int silver_langutil_pp__ON__silver_core_NamedAST = silver.core.Init.count_syn__ON__NamedAST++;
  /**
   * Holds the shared top-level node from TopNode.singleton as this class's static decoration
   * context.
   */
  static final DecoratedNode context = TopNode.singleton;

}
