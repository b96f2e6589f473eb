/*
 * Validates the grammar names given for a build and returns the resulting error messages wrapped
 * with IO pure, so producing them performs no IO effects. invoke decorates a PcheckPreBuild node
 * holding the BuildEnv and the grammar list, then reads the list undecorated through
 * childAsIsLazy. An empty list yields a single "No grammar(s) to build" message. Otherwise flatMap
 * runs a one-argument lambda over every grammar name and concatenates the per-name lists with the
 * list monoid. Each name contributes at most one message, and a name that passes both tests
 * contributes nothing.
 */
package silver.compiler.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;

import silver.core.Isilver_core_Applicative_silver_core_IO;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Pcons;
import silver.core.PflatMap;
import silver.core.PindexOf;
import silver.core.Pnull;

// silver:compiler:driver:checkPreBuild

public final class PcheckPreBuild extends common.FunctionNode {

  /**
   * Child index of the BuildEnv argument.
   */
  public static final int i_benv = 0;

  /**
   * Child index of the grammar list; invoke reads it with childAsIsLazy, so the list is used as a
   * plain value rather than a decorated node.
   */
  public static final int i_buildGrammars = 1;

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_checkPreBuild;

  public static final String[] occurs_local = new String[num_local_attrs];

  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];

  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];

  public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];

  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];

  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];

  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

  /**
   * One entry per child, both -1; the length must stay equal to the two children.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
// Only slot 0, the BuildEnv child, gets tables sized by NBuildEnv's attribute counts; slot 1, for
// the string list, stays null.
childInheritedAttributes[0] = new common.Lazy[silver.compiler.driver.util.NBuildEnv.num_inh_attrs];
childTransInheritedAttributes[0] = new common.Lazy[silver.compiler.driver.util.NBuildEnv.num_syn_attrs][];
childTransDecSites[0] = new common.Lazy[silver.compiler.driver.util.NBuildEnv.num_syn_attrs];
;
  }

  public static final common.NodeFactory<silver.core.NIO> factory = new Factory();

  // Factory to allow for generation of this node in generated code for production attribute equations.
  public static final class Factory extends common.NodeFactory<silver.core.NIO> {
    public Factory() {}

    public final silver.core.NIO invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children[0] becomes benv and children[1] becomes buildGrammars; this order must match the
      // constructor and the type below.
      return PcheckPreBuild.invoke(originCtx, children[0], children[1]);
    }

    public final AppTypeRep getType() {
      // Encodes BuildEnv -> [String] -> IO [String] as a two-argument function type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:driver:util:BuildEnv")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))));
    }

    public final java.lang.String toString() {
      return "silver:compiler:driver:checkPreBuild";
    }
  }

  private Object child_benv;

  public final silver.compiler.driver.util.NBuildEnv getChild_benv() {
    silver.compiler.driver.util.NBuildEnv tmp_child_benv = (silver.compiler.driver.util.NBuildEnv) common.Util.demand(child_benv);
    child_benv = tmp_child_benv;
    return tmp_child_benv;
  }

  private Object child_buildGrammars;

  public final common.ConsCell getChild_buildGrammars() {
    // Forces the lazy list once and stores it back, so later calls skip re-evaluation.
    common.ConsCell tmp_child_buildGrammars = (common.ConsCell) common.Util.demand(child_buildGrammars);
    child_buildGrammars = tmp_child_buildGrammars;
    return tmp_child_buildGrammars;
  }

  /**
   * Constructs a new decorable term node: silver:compiler:driver:checkPreBuild
   * @param c_benv Child (named benv) will have type: silver:compiler:driver:util:BuildEnv
   * @param c_buildGrammars Child (named buildGrammars) will have type: [String]
   */
  public PcheckPreBuild(final Object c_benv, final Object c_buildGrammars) {
    super();
    this.child_benv = c_benv;
    this.child_buildGrammars = c_buildGrammars;
  }

  @Override
  public final Object getChild(final int index) {
    switch (index) {
      case 0:
        return getChild_benv();
      case 1:
        return getChild_buildGrammars();
      default:
        return null;
    }
  }

  @Override
  public final Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return child_benv;
      case 1:
        return child_buildGrammars;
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
    return 2;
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
  public final common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public final common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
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
  public final java.lang.String getName() {
    return "silver:compiler:driver:checkPreBuild";
  }

  public static silver.core.NIO invoke(final common.OriginContext originCtx, final Object c_benv, final Object c_buildGrammars) {
    try {
      common.DecoratedNode context = (new PcheckPreBuild(c_benv, c_buildGrammars)).decorate(originCtx);
// pure wraps the computed list, so the whole check is a pure computation presented as an IO
// action.
return (silver.core.NIO) new Isilver_core_Applicative_silver_core_IO().getMember_pure().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable() {{ }

@Override
public final Object eval() {
  // Null test on the raw list: for [] the result is exactly one message and flatMap is never
  // reached. For ["a/b", "c.d", "e"] the result holds a slash message for a/b and a dot message
  // for c.d, and nothing for e.
  return (Pnull.invoke(originCtx, context.childAsIsLazy(i_buildGrammars)).booleanValue() ?
         Pcons.invoke(originCtx, new StringCatter("No grammar(s) to build were specified.\n"), ConsCell.nil)
         :
         (ConsCell)(Object) PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new common.NodeFactory<common.ConsCell>() {{ }

// Per-grammar check where buildGrammarArgs[0] is the current name. The slash test runs before the
// dot test, so "a/b.c" reports only the slash message.
@Override
public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] buildGrammarArgs, final Object[] namedArgs) {
  // An indexOf result other than -1 means the substring occurs; for example "foo/bar" gives 3,
  // which is not -1, so a slash message is emitted.
  return ((Boolean)(new Isilver_core_Eq_Integer().getMember_neq().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable() {{ }

@Override
public final Object eval() {
  return PindexOf.invoke(originCtx, new StringCatter("/"), new Thunk(new Thunk.Evaluable() {{ }

@Override
public final Object eval() {
  return Util.demandIndex(buildGrammarArgs, 0);
}

}));
}

}), Integer.valueOf(-1)}, null))).booleanValue() ? Pcons.invoke(originCtx, new Thunk(new Thunk.Evaluable() {{ }

@Override
public final Object eval() {
  // Builds "Build grammar appears to contain slashes: " + name + "\n" through nested String
  // appends, each operand wrapped in a thunk.
  return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new StringCatter("Build grammar appears to contain slashes: "), new Thunk(new Thunk.Evaluable() {{ }

@Override
public final Object eval() {
  return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable() {{ }

@Override
public final Object eval() {
  return Util.demandIndex(buildGrammarArgs, 0);
}

}), new StringCatter("\n")}, null);
}

})}, null);
}

}), ConsCell.nil) : ((Boolean)(new Isilver_core_Eq_Integer().getMember_neq().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable() {{ }

@Override
public final Object eval() {
  // Reached only when no slash was found; the same comparison against -1 now tests for a dot.
  return PindexOf.invoke(originCtx, new StringCatter("."), new Thunk(new Thunk.Evaluable() {{ }

@Override
public final Object eval() {
  return Util.demandIndex(buildGrammarArgs, 0);
}

}));
}

}), Integer.valueOf(-1)}, null))).booleanValue() ? Pcons.invoke(originCtx, new Thunk(new Thunk.Evaluable() {{ }

@Override
public final Object eval() {
  // For example "silver.core" yields the single element "Build grammar appears to contain dots:
  // silver.core\n". Names with neither character fall through to the empty list.
  return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new StringCatter("Build grammar appears to contain dots: "), new Thunk(new Thunk.Evaluable() {{ }

@Override
public final Object eval() {
  return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable() {{ }

@Override
public final Object eval() {
  return Util.demandIndex(buildGrammarArgs, 0);
}

}), new StringCatter("\n")}, null);
}

})}, null);
}

}), ConsCell.nil) : ConsCell.nil;
}

@Override
public final TypeRep getType() {
  // Type of the per-grammar lambda, String -> [String].
  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
}

@Override
public final String toString() {
  return "lambda at silver:compiler:driver:Command.sv:255:17";
}

}
, context.childAsIsLazy(i_buildGrammars)));
}

})}, null);
    } catch (Throwable __t) {
      // Any Throwable raised while building the IO value is wrapped in a TraceException naming
      // this function.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:driver:checkPreBuild", __t);
    }
  }

}
