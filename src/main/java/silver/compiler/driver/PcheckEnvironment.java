/*
 * Checks the build environment and yields, inside IO, a list of error messages that is empty when
 * the setup looks usable. invoke decorates a PcheckEnvironment node around the BuildEnv child. It
 * then uses the IO Applicative to apply a curried two-Boolean lambda to two directory tests, one
 * on silverGen and one on defaultGrammarPath, via map followed by ap. The lambda reads silverHome,
 * silverGen and defaultSilverGen from the decorated child and returns at most one message. It
 * tests silverHome first, then the silverGen directory, then the grammar path. The other members
 * are the fixed-shape node plumbing that lets the runtime decorate and inspect the single child.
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

import silver.core.Isilver_core_Apply_silver_core_IO;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_silver_core_IO;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Pcons;
import silver.core.PisDirectory;

// silver:compiler:driver:checkEnvironment

public final class PcheckEnvironment extends common.FunctionNode {

  /**
   * Child index of benv; invoke passes it to childDecoratedSynthesizedLazy to read the BuildEnv's
   * synthesized attributes from the decorated node.
   */
  public static final int i_benv = 0;

  /**
   * Count of local attributes, taken from Init; it sizes every per-local table below, so getLocal
   * and the related lookups only accept keys below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_checkEnvironment;

  public static final String[] occurs_local = new String[num_local_attrs];

  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];

  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];

  public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];

  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];

  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];

  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

  /**
   * Holds -1 for the only child, benv; the array length must stay equal to the child count of 1.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
// Slot 0 is the benv child, so its inherited and translation tables are sized by the BuildEnv
// nonterminal's inherited and synthesized attribute counts rather than anything in this function.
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
      // Only children[0] is forwarded as benv and annotations are ignored, so the array must hold
      // at least one element.
      return PcheckEnvironment.invoke(originCtx, children[0]);
    }

    public final AppTypeRep getType() {
      // Encodes the type BuildEnv -> IO [String], a one-argument function from BuildEnv to an IO
      // action producing a list of strings.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:driver:util:BuildEnv")), new AppTypeRep(new BaseTypeRep("silver:core:IO"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))));
    }

    public final java.lang.String toString() {
      return "silver:compiler:driver:checkEnvironment";
    }
  }

  /**
   * Holds either the unevaluated child or, once getChild_benv has run, the forced NBuildEnv.
   */
  private Object child_benv;

  public final silver.compiler.driver.util.NBuildEnv getChild_benv() {
    // Writing the forced value back into child_benv means later calls, and getChildLazy, see the
    // evaluated node instead of re-running the thunk.
    silver.compiler.driver.util.NBuildEnv tmp_child_benv = (silver.compiler.driver.util.NBuildEnv) common.Util.demand(child_benv);
    child_benv = tmp_child_benv;
    return tmp_child_benv;
  }

  /**
   * Constructs a new decorable term node: silver:compiler:driver:checkEnvironment
   * @param c_benv Child (named benv) will have type: silver:compiler:driver:util:BuildEnv
   */
  public PcheckEnvironment(final Object c_benv) {
    super();
    this.child_benv = c_benv;
  }

  @Override
  public final Object getChild(final int index) {
    // Index 0 is the only child; any other index yields null rather than throwing.
    switch (index) {
      case 0:
        return getChild_benv();
      default:
        return null;
    }
  }

  @Override
  public final Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return child_benv;
      default:
        return null;
    }
  }

  @Override
  public final common.Lazy getChildDecSite(final int index) {
    // No child has a decoration site here, so every index, including 0, yields null.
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
    return "silver:compiler:driver:checkEnvironment";
  }

  public static silver.core.NIO invoke(final common.OriginContext originCtx, final Object c_benv) {
    try {
      common.DecoratedNode context = (new PcheckEnvironment(c_benv)).decorate(originCtx);
// Builds ap(map(lambda, isDirectory(silverGen)), isDirectory(defaultGrammarPath)): map turns the
// first Boolean into a partially applied lambda, and ap feeds it the second Boolean, giving IO
// [String].
return (silver.core.NIO) new Isilver_core_Apply_silver_core_IO().getMember_ap().invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable() {{ }

@Override
public final Object eval() {
  return new Isilver_core_Functor_silver_core_IO().getMember_map().invoke(originCtx, new Object[] {new common.NodeFactory<common.NodeFactory<common.ConsCell>>() {{ }

// Outer half of the curried lambda: it captures silverGenIsDirArgs and returns a second function
// that waits for the grammar-path Boolean.
@Override
public final common.NodeFactory<common.ConsCell> invoke(final common.OriginContext originCtx, final Object[] silverGenIsDirArgs, final Object[] namedArgs) {
  return new common.NodeFactory<common.ConsCell>() {{ }

@Override
public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] grammarPathIsDirArgs, final Object[] namedArgs) {
  // The silverHome check comes first and reads neither directory result. For example, silverHome
  // equal to "/" yields only the SILVER_HOME message, and neither Boolean argument is demanded.
  return ((Boolean)(new Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[] {context.childDecoratedSynthesizedLazy(i_benv, silver.compiler.driver.util.Init.silver_compiler_driver_util_silverHome__ON__silver_compiler_driver_util_BuildEnv), new StringCatter("/")}, null))).booleanValue() ? Pcons.invoke(originCtx, new StringCatter("Missing SILVER_HOME or --silver-home <path>.\nThis should have been set up by the 'silver' script.\n"), ConsCell.nil) : (
          !((Boolean)(Util.demandIndex(silverGenIsDirArgs, 0))).booleanValue() ?
          ((Boolean)(new Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[] {context.childDecoratedSynthesizedLazy(i_benv, silver.compiler.driver.util.Init.silver_compiler_driver_util_silverGen__ON__silver_compiler_driver_util_BuildEnv), context.childDecoratedSynthesizedLazy(i_benv, silver.compiler.driver.util.Init.silver_compiler_driver_util_defaultSilverGen__ON__silver_compiler_driver_util_BuildEnv)}, null))).booleanValue() ? Pcons.invoke(originCtx, new Thunk(new Thunk.Evaluable() {{ }

@Override
public final Object eval() {
  // Reached when silverGen is not a directory and equals defaultSilverGen. For example, silverGen
  // "/opt/gen" gives "Missing SILVER_GEN or -G <path>.\nThis should have been inferable, but
  // /opt/gen is not a directory.\n".
  return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new StringCatter("Missing SILVER_GEN or -G <path>.\nThis should have been inferable, but "), new Thunk(new Thunk.Evaluable() {{ }

@Override
public final Object eval() {
  return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {context.childDecoratedSynthesizedLazy(i_benv, silver.compiler.driver.util.Init.silver_compiler_driver_util_silverGen__ON__silver_compiler_driver_util_BuildEnv), new StringCatter(" is not a directory.\n")}, null);
}

})}, null);
}

}), ConsCell.nil)
          :
          Pcons.invoke(originCtx, new Thunk(new Thunk.Evaluable() {{ }

@Override
public final Object eval() {
  // Reached when silverGen is not a directory and differs from defaultSilverGen, so the message
  // calls it a supplied location.
  return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new StringCatter("Supplied SILVER_GEN location "), new Thunk(new Thunk.Evaluable() {{ }

@Override
public final Object eval() {
  return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {context.childDecoratedSynthesizedLazy(i_benv, silver.compiler.driver.util.Init.silver_compiler_driver_util_silverGen__ON__silver_compiler_driver_util_BuildEnv), new StringCatter(" is not a directory.\n")}, null);
}

})}, null);
}

}), ConsCell.nil)
          : (
             !((Boolean)(Util.demandIndex(grammarPathIsDirArgs, 0))).booleanValue() ? Pcons.invoke(originCtx, new Thunk(new Thunk.Evaluable() {{ }

@Override
public final Object eval() {
  // Checked only after silverHome and silverGen pass; a grammar path that is not a directory
  // produces this message, otherwise the lambda returns the empty list.
  return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {new StringCatter("Missing standard library grammars: tried "), new Thunk(new Thunk.Evaluable() {{ }

@Override
public final Object eval() {
  return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {context.childDecoratedSynthesizedLazy(i_benv, silver.compiler.driver.util.Init.silver_compiler_driver_util_defaultGrammarPath__ON__silver_compiler_driver_util_BuildEnv), new StringCatter(" but this did not exist.\n")}, null);
}

})}, null);
}

}), ConsCell.nil) : ConsCell.nil
          )
        );
}

@Override
public final TypeRep getType() {
  // Type of the inner lambda, Boolean -> [String].
  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Boolean")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
}

@Override
public final String toString() {
  return "lambda at silver:compiler:driver:Command.sv:230:4";
}

}
;
}

@Override
public final TypeRep getType() {
  // Type of the outer lambda, Boolean -> Boolean -> [String], matching the curried shape that map
  // and ap expect.
  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Boolean")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Boolean")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))));
}

@Override
public final String toString() {
  return "lambda at silver:compiler:driver:Command.sv:230:4";
}

}
, new Thunk(new Thunk.Evaluable() {{ }

@Override
public final Object eval() {
  // The silverGen directory test; map delivers its Boolean as silverGenIsDirArgs[0].
  return new PisDirectory(false, context.childDecoratedSynthesizedLazy(i_benv, silver.compiler.driver.util.Init.silver_compiler_driver_util_silverGen__ON__silver_compiler_driver_util_BuildEnv));
}

})}, null);
}

}), new Thunk(new Thunk.Evaluable() {{ }

@Override
public final Object eval() {
  // The defaultGrammarPath test; ap delivers its Boolean as grammarPathIsDirArgs[0].
  return new PisDirectory(false, context.childDecoratedSynthesizedLazy(i_benv, silver.compiler.driver.util.Init.silver_compiler_driver_util_defaultGrammarPath__ON__silver_compiler_driver_util_BuildEnv));
}

})}, null);
    } catch (Throwable __t) {
      // Any Throwable raised while building the IO value is wrapped in a TraceException naming
      // this function.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:driver:checkEnvironment", __t);
    }
  }

}
