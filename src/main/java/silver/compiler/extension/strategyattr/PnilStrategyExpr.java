/*
 * Models the empty end of a StrategyExprs sequence: a node with no children whose attribute
 * equations live in static tables shared by every instance. initProductionAttributeDefinitions
 * fills the synthesized-attribute table, and the instance getters simply index these tables, so
 * the equations must be installed before any node is decorated. Prodleton rebuilds a node from an
 * AST after checking its type, child count and annotations, while Factory builds one directly from
 * value arrays. The equations make unparse an empty string and make liftedStrategies and
 * attrRefNames empty lists.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PnilStrategyExpr extends NStrategyExprs  {


	
	/**
	 * Every shorter constructor chains down to this one, defaulting origin to null and the
	 * uniqueness flag to false.
	 */
	public PnilStrategyExpr(final NOriginInfo origin, final boolean isUniqueInvocation) {
		super(isUniqueInvocation);
		
		
	}
	
	public PnilStrategyExpr(final NOriginInfo origin) {
		this(origin, false);
	}
	
	public PnilStrategyExpr(final boolean isUniqueInvocation) {
		this(null, isUniqueInvocation);
	}
	
	public PnilStrategyExpr() {
		this(null);
	}
  
  @Override
  public Object getChild(final int i) {
    
    // With no cases in the switch, every index falls to the default and yields null, because this
    // production has no children.
    switch (i) {
      
      default: return null;
    }
  }
  
  @Override
  public Object getChildLazy(final int i) {
    
    switch (i) {
      
      default: return null;
    }
  }
  
  @Override
  public Lazy getChildDecSite(final int i) {
    
    switch (i) {
      
      default: return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() {
    // Zero matches getChildCount in Prodleton and the zero-length child tables below.
    return 0;
  }
  
  @Override
  public Lazy getSynthesized(final int i) {
    // Reads the shared static table, so an equation stored at slot i applies to every instance; i
    // is a synthesized-attribute index of StrategyExprs.
    return PnilStrategyExpr.synthesizedAttributes[i];
  }
  
  @Override
  public Lazy[] getLocalInheritedAttributes(final int i) {
    // Local tables are sized by num_local_attrs, so an index at or beyond that count throws
    // ArrayIndexOutOfBoundsException.
    return PnilStrategyExpr.localInheritedAttributes[i];
  }
  
  @Override
  public Lazy[] getChildInheritedAttributes(final int i) {
    // The child tables have length zero, so any index here throws ArrayIndexOutOfBoundsException.
    return PnilStrategyExpr.childInheritedAttributes[i];
  }
  
  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int i) {
    return PnilStrategyExpr.localTransInheritedAttributes[i];
  }
  
  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int i) {
    return PnilStrategyExpr.childTransInheritedAttributes[i];
  }
  
  @Override
  public Lazy[] getLocalTransDecSites(final int i) {
    return PnilStrategyExpr.localTransDecSites[i];
  }

  @Override
  public Lazy[] getChildTransDecSites(final int i) {
    return PnilStrategyExpr.childTransDecSites[i];
  }

  @Override
  public Node
  evalUndecorate(final DecoratedNode context) {
    // With no children to rebuild, the undecorated form is the node itself.
    return this;
  }
  
  @Override
  public boolean hasForward() {
    // Callers must check this before calling evalForward, which throws for this production.
    return false;
  }
    
  @Override
  public Node
  evalForward(final DecoratedNode context) {
    // Raised as an internal error because reaching here means a caller asked for a forward that
    // hasForward said does not exist.
    throw new SilverInternalError("Production silver:compiler:extension:strategyattr:nilStrategyExpr erroneously claimed to forward");
  }
    
  @Override
  public Lazy getForwardInheritedAttributes(final int i) {
    return PnilStrategyExpr.forwardInheritedAttributes[i];
  }
  
  @Override
  public Lazy getLocal(final int index) {
    return PnilStrategyExpr.localAttributes[index];
  }
  
  @Override
  public Lazy getLocalDecSite(final int i) {
    return PnilStrategyExpr.localDecSites[i];
  }

  @Override
  public boolean getLocalIsForward(final int index) {
    return PnilStrategyExpr.localIsForward[index];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PnilStrategyExpr.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int attr) {
    return PnilStrategyExpr.occurs_local[attr];
  }
  
  @Override
  public String
  getName() {
    return "silver:compiler:extension:strategyattr:nilStrategyExpr";
  }
  
  /**
   * Every local table below takes its length from this count.
   */
  public static final int num_local_attrs = silver.compiler.extension.strategyattr.Init.count_local__ON__silver_compiler_extension_strategyattr_nilStrategyExpr;
  public static final String[] occurs_local = new String[PnilStrategyExpr.num_local_attrs];
  
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExprs.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExprs.num_syn_attrs];
  /**
   * Child tables are zero-length, matching the zero children.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[0][][];
  public static final Lazy[][] childTransDecSites = new Lazy[0][];
  public static final Lazy[] localAttributes = new Lazy[PnilStrategyExpr.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PnilStrategyExpr.num_local_attrs];
  public static final boolean[] localIsForward = new boolean[PnilStrategyExpr.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PnilStrategyExpr.num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PnilStrategyExpr.num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[PnilStrategyExpr.num_local_attrs][];
  
  /**
   * One entry per local, and none for children.
   */
  public static final int[] childInhContextTypeVars = new int[0];
  public static final int[] localInhContextTypeVars = new int[PnilStrategyExpr.num_local_attrs];
  
  
  public static final String[] childTypes = new String[0];
  
  @Override
  public final TypeRep
  getType() {
    // The node's type is the plain StrategyExprs nonterminal, with no type arguments.
    return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs");
  }

  @Override
  public RTTIManager.Prodleton<PnilStrategyExpr>
  getProdleton() {
    return PnilStrategyExpr.prodleton;
  }

  public static final RTTIManager.Prodleton<PnilStrategyExpr> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PnilStrategyExpr> {

    @Override
    public PnilStrategyExpr
    reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] chAST, final String[] annoNames, final NAST[] annoASTs) {
      // Checked only when Java assertions are enabled; the names and ASTs are paired by position.
      assert( annoNames.length == annoASTs.length );
      
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs");
      // Unification may bind type variables in resultType; if resultType is a fixed type other
      // than StrategyExprs, reify fails with SilverError.
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:nilStrategyExpr AST.");
      
      // For example, an AST carrying one child produces "expected 0 child(ren), but got 1."
      if (chAST.length != 0)
        throw new SilverError("Production silver:compiler:extension:strategyattr:nilStrategyExpr expected " + Integer.toString(0) + " child(ren), but got " + Integer.toString(chAST.length) + ".");
      
      final String[] expectedAnnotationNames = {};
      // Equality with the empty array passes only when annoNames is empty; a name list such as
      // ["a"] is rejected, and the message reports "no" expected annotations.
      if (!Arrays.equals(annoNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:nilStrategyExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annoNames, "none") + ".");
      }
      
      return new PnilStrategyExpr();
    }

    @Override
    public PnilStrategyExpr
    constructDirect(final Object[] chVals, final Object[] annoVals) {
      int c = 0;
      
      // No children or annotations are read, so the contents of chVals and annoVals do not affect
      // the result.
      return new PnilStrategyExpr();
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:strategyattr:nilStrategyExpr";
    }

    @Override
    public RTTIManager.Nonterminalton<NStrategyExprs>
    getNonterminalton() {
      return NStrategyExprs.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Nothing follows "::=" because the production takes no children.
      return "top::StrategyExprs ::= ";
    }
    @Override
    public int getChildCount() { return 0; }
    @Override
    public int getAnnoCount() { return 0; }

    public String[] getOccursInh() {
      // No occurs_inh is declared in this class, so this resolves to a static field inherited from
      // a supertype.
      return PnilStrategyExpr.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return PnilStrategyExpr.childTypes;
    }

    @Override
    public Lazy[][]
    getChildInheritedAttributes() {
      return PnilStrategyExpr.childInheritedAttributes;
    }
  }
  
  
  static final void
  initProductionAttributeDefinitions() {
    // Unparsing the empty sequence contributes no text, so the equation yields an empty string.
    PnilStrategyExpr.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExprs] = new Lazy() {
      @Override
      public final Object
      eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("");
      }
    };
    
    // The collection object is created only when the slot is still null, so an object already
    // stored there is reused rather than replaced; setBase then gives it an empty-list base value.
    if (PnilStrategyExpr.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExprs] == null) {
      PnilStrategyExpr.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExprs] = new CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExprs);
    }
    ((CollectionAttribute)PnilStrategyExpr.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExprs]).setBase(
      new Lazy() {
          @Override
          public final Object
          eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            return ConsCell.nil;
          }
      });
    
    // An empty sequence names no attribute references, so the result is the empty list.
    PnilStrategyExpr.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_attrRefNames__ON__silver_compiler_extension_strategyattr_StrategyExprs] = new Lazy() {
      @Override
      public final Object
      eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };
  }
  
  /**
   * One shared Factory instance serves every request for this production.
   */
  public static final NodeFactory<NStrategyExprs> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NStrategyExprs> {
    public Factory() { super(); }
    
    @Override
    public final NStrategyExprs
    invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children and annotations are ignored because the production has neither.
      return new PnilStrategyExpr();
    }
    
    @Override
    public final AppTypeRep
    getType() {
      // Describes a function of zero parameters, with no parameter names, that returns
      // StrategyExprs.
      return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs"));
    }
    
    @Override
    public final String
    toString() {
      return "silver:compiler:extension:strategyattr:nilStrategyExpr";
    }
  }
  
}
